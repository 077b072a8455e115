/*
 * Refreshes HistoryFragment's list and empty-text state on any change in the history preferences;
 * the key that changed is ignored.
 */
package com.fenlerel.msdict.viewer;

import android.content.SharedPreferences;

class HistoryPrefsListener implements SharedPreferences.OnSharedPreferenceChangeListener {

	final HistoryFragment fragment;

	HistoryPrefsListener(HistoryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
		this.fragment.refreshEmptyState();
	}

}
