/*
 * Adjusts MainActivity when the fragment back stack changes. An empty stack either finishes the
 * activity, when it was opened from an intent, or clears the action bar subtitle; a non-empty
 * stack turns on the Up arrow.
 */
package com.fenlerel.msdict.viewer;

import android.support.v4.app.FragmentManager;

class BackStackListener implements FragmentManager.OnBackStackChangedListener {

	final MainActivity activity;

	BackStackListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onBackStackChanged() {
		if (activity.getSupportFragmentManager().getBackStackEntryCount() == 0) {
			if (activity.openedFromIntent) {
				activity.finish();
				// Returning here skips updateLayoutPanes on an activity that is finishing.
				return;
			} else {
				activity.getSupportActionBar().setSubtitle(null);
			}
		} else {
			activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}

		activity.updateLayoutPanes();
	}
}
