package com.fenlerel.msdict.viewer;

import android.support.v4.app.Fragment;

/**
 * The host of the details pane: opens dictionary links and is told which entry is shown.
 */
public interface DetailListener
{
	void openDictionaryLink(Fragment from, String link);

	void showEntry(String headwordDisplay, String headwordUri, boolean layout);
}
