package com.fenlerel.msdict.viewer;

import com.fenlerel.msdict.viewer.dictionary.DictionaryRequest;

/**
 * Navigation request whose reload goes through the activity's licensed resume path.
 */
class MainNavigationCallback extends DictionaryRequest {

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
