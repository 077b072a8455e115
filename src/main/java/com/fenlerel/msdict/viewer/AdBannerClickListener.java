package com.fenlerel.msdict.viewer;

import android.content.Intent;
import android.view.View;

/**
 * A tap on the placeholder banner opens the buy screen.
 */
class AdBannerClickListener implements View.OnClickListener
{
	final MainActivity activity;

	AdBannerClickListener(MainActivity act)
	{
		activity = act;
	}

	@Override
	public void onClick(View v)
	{
		activity.startActivity(new Intent(activity, BuyActivity.class));
	}
}
