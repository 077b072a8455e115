/*
 * Handles acceptance of the license dialog. It tries a predefined key and updates ads when that
 * attempt fails. It then records in the default preferences that the agreement need not be shown
 * again.
 */
package com.fenlerel.msdict.viewer;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.fenlerel.msdict.viewer.settings.AppSettings;

class LicenseAcceptListener implements DialogInterface.OnClickListener {

	final MainActivity activity;

	LicenseAcceptListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		AppSettings settings = AppSettings
				.getInstance(this.activity);
		if (!this.activity.tryPredefinedKey(settings)) {
			// The argument is true only when the ad view has not been created yet.
			this.activity.updateAds(this.activity.adView == null);
		}

		SharedPreferences.Editor edit = PreferenceManager
				.getDefaultSharedPreferences(this.activity).edit();
		edit.putBoolean("show_license_agreement", false);
		// commit writes synchronously, so the flag is stored before the dialog is dismissed.
		edit.commit();
		dialog.dismiss();
		this.activity.licenseAccepted = false;
	}
}
