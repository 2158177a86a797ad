/*
 * Keeps a local table of keywords keyed by name, each marked normal, favorite or deleted, and
 * merges it into an in-memory list of Keyword objects. Each add, favorite change, removal and
 * merge is queued on one shared single-thread executor, so they run in queue order after the
 * public method has returned. A removal only marks the row DELETED; synchronize then drops the
 * matching Keyword from the list and erases DELETED rows that match nothing.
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

public class DbKeyword extends SugarRecord {
	public static final int DELETED = 454;
	public static final int FAVORITE = 254;
	public static final int NORMAL = 450;

	/**
	 * Built lazily by addRunnable; its one worker thread runs every job of this class in turn.
	 */
	private static Executor executor;
	private static Comparator<DbKeyword> comparator = new Comparator<DbKeyword>() {
		@Override
		public int compare(DbKeyword o1, DbKeyword o2) {
			// Sorts newest first; rows with equal timestamps compare equal.
			return Long.compare(o2.updated, o1.updated);
		}
	};

	@Unique
	String name;
	int state;
	long updated;

	public DbKeyword() {
	}

	public DbKeyword(String name, int state) {
		this.name = name;
		this.state = state;
	}

	@Override
	public long save() {
		// Every save takes the current time, so any change also moves the row ahead in the
		// newest-first order.
		this.updated = System.currentTimeMillis();
		return super.save();
	}

	public static void addKeyword(final String name) {
		Runnable r = new Runnable() {
			public void run() {
				List<DbKeyword> list = DbKeyword.find(DbKeyword.class, "name = ?", name);
				if (list.isEmpty()) {
					new DbKeyword(name, DbKeyword.NORMAL).save();
				} else {
					DbKeyword keyword = list.get(0);
					// A DELETED keyword added again comes back as NORMAL; a favorite stays
					// favorite.
					if (keyword.state == DELETED) {
						keyword.state = DbKeyword.NORMAL;
					}
					keyword.save();
				}
			}
		};

		addRunnable(r);
	}

	public static void setFavorite(final Keyword keywordToChange, final boolean favorite) {
		Runnable r = new Runnable() {
			public void run() {
				List<DbKeyword> list = DbKeyword.find(DbKeyword.class, "name = ?", keywordToChange.getName());
				if (list.isEmpty()) {
					new DbKeyword(keywordToChange.getName(), favorite ? FAVORITE : NORMAL).save();
				} else {
					DbKeyword keyword = list.get(0);
					keyword.state = favorite ? FAVORITE : NORMAL;
					keyword.save();
				}
			}
		};
		addRunnable(r);
	}

	public static void removeKeyword(final Keyword keywordToRemove) {
		Runnable r = new Runnable() {
			public void run() {
				List<DbKeyword> list = DbKeyword.find(DbKeyword.class, "name = ?", keywordToRemove.getName());
				if (list.isEmpty()) {
					// Stores a DELETED row even for an unknown keyword, so a later synchronize
					// removes it from the list it is given.
					new DbKeyword(keywordToRemove.getName(), DELETED).save();
				} else {
					DbKeyword keyword = list.get(0);
					keyword.state = DELETED;
					keyword.save();
				}
			}
		};
		addRunnable(r);

	}

	public static void synchronize(final List<Keyword> keywords, Runnable callback) {
		// Created on the calling thread, so callback runs there once the merge job posts its
		// message.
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
				// Rows come newest first; unmatched ones are appended as new Keywords and matched
				// ones are moved to the end, so the list is reordered as well as updated.
				List<DbKeyword> list = DbKeyword.getList();
				for (DbKeyword dbKeyword : list) {
					Keyword keyword = findInList(keywords, dbKeyword.name);
					if (keyword == null) {
						if (dbKeyword.state == DELETED) {
							dbKeyword.delete();
							continue;
						} else {
							keywords.add(new Keyword(String.valueOf(dbKeyword.getId()), dbKeyword.name, dbKeyword.state == FAVORITE, dbKeyword.updated));
						}
					} else {
						keywords.remove(keyword);
						if (dbKeyword.state != DELETED) {
							keywords.add(keyword);
							// Only a Keyword with no time yet takes the row's time; a time already
							// set is kept.
							if (keyword.getUpdatedAt() == 0) {
								keyword.setUpdatedAt(dbKeyword.updated);
							}
							keyword.setFavorite(dbKeyword.state == FAVORITE);
						}
					}
				}
				h.sendMessage(h.obtainMessage());
			}
		};
		addRunnable(r);
	}

	private static Keyword findInList(List<Keyword> keywords, String name) {
		for (Keyword keyword : keywords) {
			if (keyword.getName().equals(name)) {
				return keyword;
			}
		}
		return null;
	}

	private static List<DbKeyword> getList() {
		Iterator<DbKeyword> list = DbKeyword.findAll(DbKeyword.class);
		List<DbKeyword> result = new ArrayList<DbKeyword>();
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
