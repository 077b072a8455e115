package com.fenlerel.msdict.viewer.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenlerel.msdict.registration.LicenseManager;

/**
 * The trial runs for TRIAL_DAYS from the first start, which is stored. Only a registered product
 * is valid; the trial never is.
 */
public class TrialManager
{
	static final int TRIAL_DAYS = 7;
	static final long DAY = 24L * 60 * 60 * 1000;

	static TrialManager instance;

	final SharedPreferences prefs;

	TrialManager(Context context)
	{
		prefs = context.getSharedPreferences("trial", Context.MODE_PRIVATE);
		if (!prefs.contains("first-start"))
			prefs.edit().putLong("first-start", System.currentTimeMillis()).commit();
	}

	public static TrialManager getInstance(Context context)
	{
		if (instance == null)
			instance = new TrialManager(context);
		return instance;
	}

	public boolean isValid(int codeA, int codeB)
	{
		LicenseManager manager = LicenseManager.getInstance();
		return manager != null && manager.isLicensed();
	}

	public int getRemainingDays()
	{
		long used = (System.currentTimeMillis() - prefs.getLong("first-start", 0)) / DAY;
		return (int) Math.max(0, TRIAL_DAYS - used);
	}
}
