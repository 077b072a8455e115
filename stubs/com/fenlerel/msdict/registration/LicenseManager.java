/*
 * Stand-in for the registration library's licence manager (outside code). The licence server
 * cannot be had: no key is ever valid and no product is ever licensed.
 */
package com.fenlerel.msdict.registration;

import android.content.Context;

public class LicenseManager
{
	static LicenseManager instance;

	final String key;

	LicenseManager(String key)
	{
		this.key = key;
	}

	public static LicenseManager getInstance()
	{
		return instance;
	}

	public static void activate(Context context, String key, short primaryCode, short secondaryCode, short version)
	{
		instance = new LicenseManager(key);
	}

	public boolean isLicensed()
	{
		return false;
	}

	/** The key shipped with the product, or null when there is none. */
	public String getPredefinedKey()
	{
		return key == null || key.length() == 0 ? null : key;
	}

	public static boolean isValidKey(String key)
	{
		return false;
	}
}
