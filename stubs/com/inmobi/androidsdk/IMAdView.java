/*
 * Stand-in for the InMobi SDK's banner (outside code, an ad service). It shows a plain
 * placeholder and reports each request completed.
 */
package com.inmobi.androidsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class IMAdView extends TextView
{
	IMAdListener listener;

	public IMAdView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		setGravity(Gravity.CENTER);
		setBackgroundColor(Color.DKGRAY);
		setTextColor(Color.WHITE);
	}

	public void setAppId(String appId)
	{
		setText("Ad: " + appId);
	}

	public void setIMAdListener(IMAdListener adListener)
	{
		listener = adListener;
	}

	public void loadNewAd()
	{
		new Handler(Looper.getMainLooper()).post(new Runnable()
		{
			@Override
			public void run()
			{
				if (listener != null)
					listener.onAdRequestCompleted(IMAdView.this);
			}
		});
	}
}
