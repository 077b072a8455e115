/*
 * Stand-in for the registration library (outside code): says whether keys can be checked now.
 */
package com.fenlerel.msdict.registration;

import android.content.Context;

public class KeyChecker
{
	public static boolean isKeyCheckAvailable(Context context)
	{
		return true;
	}
}
