/*
 * Holds a search keyword with its favorite flag and last-update time, built from JSON and cached
 * by id so that repeated parses refresh one shared object. Favorite and name changes notify data
 * binding, and the comparator ranks favorites first, then newest, then by name.
 */
package com.cyreria.cyreria.model;

import android.databinding.Bindable;

import com.cyreria.cyreria.BR;
import com.cyreria.cyreria.util.AppHelper;

import java.io.Serializable;
import java.util.Comparator;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class Keyword extends IdObject implements Serializable {
	private static WeakHashMap<String, Keyword> keywords;

	private String name;
	private boolean favorite;
	private long updatedAt;
	private static Comparator<Keyword> comparator;

	protected Keyword(String id, String name, boolean favorite, long updatedAt) {
		super(id);
		this.name = name;
		this.favorite = favorite;
		this.updatedAt = updatedAt;
	}

	public long getUpdatedAt() {
		return updatedAt;
	}

	public void setUpdatedAt(long updatedAt) {
		this.updatedAt = updatedAt;
	}

	public String getName() {
		return name;
	}

	@Bindable
	public boolean isFavorite() {
		return favorite;
	}

	public static Keyword fromJson(JSONObject keyword) throws JSONException {
		String id = null;
		if (!keyword.isNull("id")) {
			id = keyword.getString("id");
		}
		String key = keyword.getString("keyword");
		String updatedAtStr = keyword.getString("updated_at");
		boolean favourite = keyword.getBoolean("favorite");
		long updatedAt = 0;
		// An empty updated_at leaves the time at 0.
		if (updatedAtStr != null && !updatedAtStr.isEmpty()) {
			updatedAt = AppHelper.toMillis(updatedAtStr);
		}
		Keyword resultKeyword = null;
		if (keywords == null) {
			keywords = new WeakHashMap<String, Keyword>();
		} else {
			if (id != null) {
				resultKeyword = keywords.get(id);
			}
		}
		if (resultKeyword == null) {
			// A keyword with a null id is never cached, so each parse of it makes a new object
			// with id "0".
			resultKeyword = new Keyword(id == null ? "0" : id, key, favourite, updatedAt);
			if (id != null) {
				keywords.put(id, resultKeyword);
			}
		} else {
			// Fields on a cached object are set directly, so no property-change notification fires
			// here.
			resultKeyword.name = key;
			resultKeyword.favorite = favourite;
			resultKeyword.updatedAt = updatedAt;
		}
		return resultKeyword;
	}

	private void setName(String name) {
		this.name = name;
		notifyPropertyChanged(BR.name);
	}

	public void setFavorite(boolean favorite) {
		this.favorite = favorite;
		notifyPropertyChanged(BR.favorite);
	}

	public static Comparator<Keyword> getComparator() {
		if (comparator == null) {
			comparator = new Comparator<Keyword>() {

				@Override
				public int compare(Keyword o1, Keyword o2) {
					// Example: a favorite always comes before a non-favorite; two non-favorites at
					// times 5 and 9 put the 9 one first; equal times fall back to name order.
					if (o1.isFavorite() != o2.isFavorite()) {
						return o1.isFavorite() ? -1 : 1;
					} else {
						if (o1.updatedAt > o2.updatedAt) {
							return -1;
						} else if (o1.updatedAt < o2.updatedAt) {
							return 1;
						} else {
							return o1.name.compareTo(o2.name);
						}
					}
				}
			};
		}
		return comparator;
	}

	@Override
	public boolean equals(Object o) {
		// Keywords are equal when their names match, whatever their ids.
		if (o instanceof Keyword) {
			return name.equals(((Keyword) o).name);
		} else {
			return super.equals(o);
		}
	}

	public void setUpdated() {
		// Stamping now moves this keyword ahead of older ones with the same favorite flag in the
		// comparator order.
		this.updatedAt = System.currentTimeMillis();
	}
}
