/*
 * Keeps a local table of cities keyed by name, each marked normal, favorite or deleted, and merges
 * it into an in-memory list of City objects. Every write and each merge is queued on one shared
 * single-thread executor, so jobs run one after another in queue order and the public methods
 * return before the work is done. Removal only marks a row DELETED, and synchronize uses that mark
 * to drop the matching City.
 */
package com.cyreria.cyreria.model;

import android.os.Handler;
import android.os.Message;

import com.orm.SugarRecord;
import com.orm.dsl.Unique;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class DbCity extends SugarRecord {
	public static final int DELETED = 454;
	public static final int FAVORITE = 254;
	public static final int NORMAL = 450;

	/**
	 * Created on first use by addRunnable and then reused, so every job of this class runs on the
	 * same worker thread.
	 */
	private static Executor executor;
	private static Comparator<DbCity> comparator = new Comparator<DbCity>() {
		@Override
		public int compare(DbCity o1, DbCity o2) {
			// Sorts newest first; rows with equal timestamps compare equal.
			return Long.compare(o2.updated, o1.updated);
		}
	};

	@Unique
	String name;
	int state;
	long updated;
	String locationId;

	public DbCity() {
	}

	public DbCity(String name, int state, String locationId) {
		this.name = name;
		this.state = state;
		this.locationId = locationId;
	}

	@Override
	public long save() {
		// Stamping the time on every save means any state change also moves the row to the front
		// of synchronize's order.
		this.updated = System.currentTimeMillis();
		return super.save();
	}

	public static void addCity(String name, String locationId) {
		Runnable r = new Runnable() {
			public void run() {
				List<DbCity> list = DbCity.find(DbCity.class, "name = ?", name);
				if (list.isEmpty()) {
					new DbCity(name, DbCity.NORMAL, locationId).save();
				} else {
					// An existing row is re-saved to refresh its time. A DELETED row comes back as
					// NORMAL; other states are kept.
					DbCity city = list.get(0);
					if (city.state == DELETED) {
						city.state = DbCity.NORMAL;
					}
					city.save();
				}
			}
		};

		addRunnable(r);
	}

	public static void setFavorite(final City cityToChange, final boolean favorite) {
		Runnable r = new Runnable() {
			public void run() {
				List<DbCity> list = DbCity.find(DbCity.class, "name = ?", cityToChange.getName());
				if (list.isEmpty()) {
					new DbCity(cityToChange.getName(), favorite ? DbCity.FAVORITE : DbCity.NORMAL, cityToChange.getLocationId()).save();
				} else {
					DbCity city = list.get(0);
					// Overwrites any state, so this also brings back a DELETED city.
					city.state = favorite ? DbCity.FAVORITE : DbCity.NORMAL;
					city.save();
				}
			}
		};

		addRunnable(r);
	}

	public static void removeCity(final City cityToRemove) {
		Runnable r = new Runnable() {
			public void run() {
				List<DbCity> list = DbCity.find(DbCity.class, "name = ?", cityToRemove.getName());
				if (list.isEmpty()) {
					// With no row yet, a DELETED row is still stored so that a later synchronize
					// drops the city from its list.
					new DbCity(cityToRemove.getName(), DbCity.DELETED, cityToRemove.getLocationId()).save();
				} else {
					DbCity city = list.get(0);
					city.state = DbCity.DELETED;
					city.save();
				}
			}
		};
		addRunnable(r);

	}

	public static void synchronize(final List<City> citys, Runnable callback) {
		// The no-argument Handler binds to the calling thread's Looper, so callback runs on that
		// thread after the merge job posts its message.
		final Handler h = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				callback.run();
			}
		};
		Runnable r = new Runnable() {

			@Override
			public void run() {
				List<DbCity> list = DbCity.getList();
				for (DbCity dbCity : list) {
					City city = findInList(citys, dbCity.name);
					if (city == null) {
						// Example: list [A, B] and rows B (FAVORITE, newest), C (NORMAL), A
						// (DELETED) give [A, B] with B favorite, then [A, B, C], then [B, C]; a
						// row is erased only when it is DELETED and matches no city.
						if (dbCity.state == DbCity.DELETED) {
							dbCity.delete();
							continue;
						} else {
							citys.add(new City(dbCity.locationId, dbCity.name, dbCity.state == DbCity.FAVORITE, dbCity.updated, String.valueOf(dbCity.getId())));
						}
					} else {
						citys.remove(city);
						if (dbCity.state != DbCity.DELETED) {
							citys.add(city);
							city.setFavorite(dbCity.state == DbCity.FAVORITE);
						}
					}
				}
				h.sendMessage(h.obtainMessage());
			}
		};
		addRunnable(r);
	}

	private static City findInList(List<City> citys, String name) {
		for (City city : citys) {
			if (city.getName().equals(name)) {
				return city;
			}
		}
		return null;
	}

	private static List<DbCity> getList() {
		Iterator<DbCity> list = DbCity.findAll(DbCity.class);
		List<DbCity> result = new ArrayList<DbCity>();
		while (list.hasNext()) {
			result.add(list.next());
		}
		Collections.sort(result, comparator);
		return result;
	}

	private static void addRunnable(Runnable r) {
		if (executor == null) {
			executor = Executors.newSingleThreadExecutor();
		}
		executor.execute(r);
	}

}
