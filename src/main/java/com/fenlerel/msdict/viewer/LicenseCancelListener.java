package com.fenlerel.msdict.viewer;

import android.content.DialogInterface;

/**
 * Cancelling the license agreement leaves the app, as declining does.
 */
class LicenseCancelListener implements DialogInterface.OnCancelListener
{
	final MainActivity activity;

	LicenseCancelListener(MainActivity act)
	{
		activity = act;
	}

	@Override
	public void onCancel(DialogInterface dialog)
	{
		activity.finish();
	}
}
