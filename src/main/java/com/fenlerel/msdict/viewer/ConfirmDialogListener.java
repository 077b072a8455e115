/*
 * Handles the buttons of the download confirmation dialog. Any button marks the prompt as
 * suppressed; the positive button then opens the download dialog, and any other button calls
 * maybeShowInterstitial.
 */
package com.fenlerel.msdict.viewer;

import android.content.DialogInterface;

class ConfirmDialogListener implements DialogInterface.OnClickListener
{
	final MainActivity activity;

	ConfirmDialogListener(MainActivity act)
	{
		activity = act;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		activity.downloadPromptSuppressed = true;
		if (which == DialogInterface.BUTTON_POSITIVE)
			activity.showDownloadDialog();
		else
			activity.maybeShowInterstitial();
	}
}
