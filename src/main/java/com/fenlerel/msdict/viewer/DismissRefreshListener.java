/*
 * When the dialog it is attached to closes, asks the activity to check trial expiry again, passing
 * true.
 */
package com.fenlerel.msdict.viewer;

import android.content.DialogInterface;

class DismissRefreshListener implements DialogInterface.OnDismissListener
{
	final MainActivity activity;

	DismissRefreshListener(MainActivity act)
	{
		activity = act;
	}

	@Override
	public void onDismiss(DialogInterface dialog)
	{
		activity.checkTrialExpiry(true);
	}
}
