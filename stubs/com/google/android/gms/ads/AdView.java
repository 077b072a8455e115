/*
 * Stand-in for the Google Mobile Ads SDK's banner (outside code, an ad service). It shows a plain
 * placeholder and reports it loaded; a test's own call to setFailing makes the next loads fail.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView
{
	static int failure = -1;

	AdListener listener;

	public AdView(Context context)
	{
		super(context);
		setGravity(Gravity.CENTER);
		setTextColor(Color.WHITE);
		setMinHeight(50);
	}

	/** For tests only: a negative code lets loads succeed again. */
	public static void setFailing(int errorCode)
	{
		failure = errorCode;
	}

	public void setAdUnitId(String adUnitId)
	{
		setText("Ad: " + adUnitId);
	}

	public void setAdSize(AdSize size)
	{
	}

	public void setAdListener(AdListener adListener)
	{
		listener = adListener;
	}

	public void loadAd(AdRequest request)
	{
		final int error = failure;
		new Handler(Looper.getMainLooper()).post(new Runnable()
		{
			@Override
			public void run()
			{
				if (listener == null)
					return;
				if (error >= 0)
					listener.onAdFailedToLoad(error);
				else
					listener.onAdLoaded();
			}
		});
	}

	public void pause()
	{
	}

	public void resume()
	{
	}

	public void destroy()
	{
	}
}
