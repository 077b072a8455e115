/*
 * Stand-in for the registration library (outside code): sends a key to the licence server, which
 * always refuses, and tells the observer on the main thread.
 */
package com.fenlerel.msdict.registration;

import android.os.Handler;
import android.os.Looper;

public class KeyActivator
{
	final LicenseObserver observer;

	public KeyActivator(LicenseObserver observer)
	{
		this.observer = observer;
	}

	public void activate(String key)
	{
		new Handler(Looper.getMainLooper()).post(new Runnable()
		{
			@Override
			public void run()
			{
				observer.onLicenseChecked(false);
			}
		});
	}
}
