/*
 * Holds the browsing history, newest first, as a single process-wide instance. The history is
 * loaded from the history preferences on first access and written back only when save is called.
 * Entries are stored as numbered URI and displayText key pairs, plus a size key. add removes any
 * earlier copy of a URI and puts the entry at the front; currentIndex marks the entry last opened
 * from the list.
 */
package com.fenlerel.msdict.viewer;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

public class HistoryStore {

	protected static HistoryStore instance = null;
	List<HistoryEntry> entries = new ArrayList<HistoryEntry>();
	/**
	 * -1 means no entry is current; add sets it back to -1 after any insertion.
	 */
	int currentIndex = -1;

	public static HistoryStore getInstance(Context context) {
		if (instance == null) {
			instance = new HistoryStore();

			SharedPreferences preferences = MSDictApp.getHistoryPreferences(context);
			int size = preferences.getInt("size", 0);
			// Reads from the highest index down while add inserts at the front, so the saved order
			// is kept. With size 2, entry 1 is added first, then entry 0 goes in front of it. A
			// missing URI or display text stops the load at that point.
			while (size-- > 0) {
				String uri = preferences.getString(Integer.toString(size)
						+ "URI", null);
				if (uri == null) {
					break;
				}
				String displayText = preferences.getString(Integer
						.toString(size) + "displayText", null);
				if (displayText == null) {
					break;
				}
				instance.add(uri, displayText);
			}
		}
		return instance;
	}

	public int size() {
		return entries.size();
	}

	int indexOfUri(String uri) {
		for (int i = 0; i < entries.size(); i++) {
			HistoryEntry entry = entries.get(i);
			if (entry.getUri().equals(uri)) {
				return i;
			}
		}
		return -1;
	}

	public void setCurrentIndex(int index) {
		currentIndex = index;
	}

	public void add(String uri, String displayText) {
		int index = indexOfUri(uri);
		if (index >= 0) {
			// Don't add again if it is the current entry.
			if (index == currentIndex) {
				return;
			}
			entries.remove(index);
		}

		currentIndex = -1;

		HistoryEntry entry = new HistoryEntry(this, uri, displayText);
		entries.add(0, entry);
		// Keeps at most 50 entries by dropping the oldest ones from the end.
		while (entries.size() > 50) {
			entries.remove(entries.size() - 1);
		}
	}

	public HistoryEntry get(int position) {
		return entries.get(position);
	}

	public void clear() {
		entries.clear();
	}

	public void save(Context context) {
		SharedPreferences.Editor editor = MSDictApp.getHistoryPreferences(context).edit();
		int size = entries.size();
		editor.putInt("size", entries.size());
		// Writes keys 0 to size-1. Keys at higher indexes, left from a longer earlier list, stay
		// in the preferences but are never read, because loading stops at the saved size.
		while (size-- > 0) {
			HistoryEntry entry = get(size);
			editor.putString(Integer.toString(size) + "URI", entry.getUri());
			editor.putString(Integer.toString(size) + "displayText",
					entry.getDisplayText());
		}

		editor.commit();
	}

	public void remove(int position) {
		entries.remove(position);
	}
}
