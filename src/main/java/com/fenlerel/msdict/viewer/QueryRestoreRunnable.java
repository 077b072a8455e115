/*
 * Puts the activity's current title back into the search view without submitting it; does nothing
 * when there is no search view.
 */
package com.fenlerel.msdict.viewer;

class QueryRestoreRunnable implements Runnable {

	final MainActivity activity;

	QueryRestoreRunnable(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (this.activity.searchView != null) {
			this.activity.searchView.setQuery(this.activity.currentTitle, false);
		}
	}

}
