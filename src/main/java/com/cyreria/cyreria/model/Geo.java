/*
 * Builds place records from JSON and caches them by id, so repeated parses of the same id return
 * one shared instance with refreshed names. Each record also derives a short name from its
 * comma-separated full name.
 */
package com.cyreria.cyreria.model;

import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class Geo extends IdObject {

	/**
	 * Weak keys let an entry go once its id string is no longer strongly reachable, so a later
	 * parse may build a new instance.
	 */
	private static WeakHashMap<String, Geo> cities;

	private String fullName;
	private String shortName;

	public Geo(String id, String fullName) {
		super(id);
		this.fullName = fullName;
		createShortName();
	}

	public String getShortName() {
		return shortName;
	}

	private void createShortName() {
		// Drops the last comma segment: "A, B, C" gives "A, B", and a name without commas is kept
		// whole.
		String[] split = getFullName().split(",");
		StringBuilder builder = new StringBuilder();
		builder.append(split[0]);
		for (int i = 1; i < split.length - 1; i++) {
			builder.append(",");
			builder.append(split[i]);
		}
		this.shortName = builder.toString();
	}

	public static Geo fromJson(JSONObject cityJo) throws JSONException {
		String id = cityJo.getString("id");
		String fullName = cityJo.getString("full_name");
		Geo resultCity;
		if (cities == null) {
			cities = new WeakHashMap<String, Geo>();
			resultCity = null;
		} else {
			resultCity = cities.get(id);
		}
		if (resultCity == null) {
			resultCity = new Geo(id, fullName);
			cities.put(id, resultCity);
		} else {
			// A cached instance is reused, and its full and short names are replaced.
			resultCity.fullName = fullName;
			resultCity.createShortName();
		}
		return resultCity;
	}

	public String getFullName() {
		return fullName;
	}

	protected void setFullName(String fullName) {
		this.fullName = fullName;
	}

}
