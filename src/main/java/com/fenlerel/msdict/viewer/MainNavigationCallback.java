/*
 * A content task for MainActivity navigation whose only override calls onResumeLicensed again when
 * the task reports a reload.
 */
package com.fenlerel.msdict.viewer;

import com.fenlerel.msdict.viewer.core.ContentTask;

class MainNavigationCallback extends ContentTask {

	final MainActivity activity;

	MainNavigationCallback(MainActivity activity, String word) {
		super(word);
		this.activity = activity;
	}

	@Override
	public void onReload() {
		this.activity.onResumeLicensed();
	}

}
