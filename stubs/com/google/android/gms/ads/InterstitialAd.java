/*
 * Stand-in for the Google Mobile Ads SDK's interstitial (outside code, an ad service). A load
 * succeeds at once; show() puts up a plain placeholder dialog and reports it opened, and closing
 * the dialog reports it closed.
 */
package com.google.android.gms.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class InterstitialAd
{
	final Context context;
	AdListener listener;
	String adUnitId;
	boolean loaded;

	public InterstitialAd(Context context)
	{
		this.context = context;
	}

	public void setAdUnitId(String id)
	{
		adUnitId = id;
	}

	public void setAdListener(AdListener adListener)
	{
		listener = adListener;
	}

	public void loadAd(AdRequest request)
	{
		loaded = true;
	}

	public boolean isLoaded()
	{
		return loaded;
	}

	public void show()
	{
		loaded = false;
		AlertDialog dialog = new AlertDialog.Builder(context)
				.setTitle("Advertisement")
				.setMessage("Interstitial ad: " + adUnitId)
				.setPositiveButton(android.R.string.ok, null)
				.create();
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener()
		{
			@Override
			public void onDismiss(DialogInterface d)
			{
				if (listener != null)
					listener.onAdClosed();
			}
		});
		dialog.show();
		if (listener != null)
			listener.onAdOpened();
	}
}
