/*
 * Stand-in for the registration library (outside code): told the licence server's answer.
 */
package com.fenlerel.msdict.registration;

import android.app.Activity;

public interface LicenseObserver
{
	Activity getActivity();

	void onLicenseChecked(boolean valid);
}
