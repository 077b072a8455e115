/*
 * Finishes the main activity when the license dialog's decline button is pressed, ignoring which
 * button index arrives.
 */
package com.fenlerel.msdict.viewer;

import android.content.DialogInterface;

/**
 * Declining the license agreement leaves the app.
 */
class LicenseDeclineListener implements DialogInterface.OnClickListener
{
	final MainActivity activity;

	LicenseDeclineListener(MainActivity act)
	{
		activity = act;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		activity.finish();
	}
}
