/*
 * Relays AdMob banner results to MainActivity: a failed load and a successful load each call
 * swapViews on adView and adBannerImage, with the two views passed in opposite order.
 */
package com.fenlerel.msdict.viewer;

import com.google.android.gms.ads.AdListener;

class AdMobListener extends AdListener {

	final MainActivity activity;

	AdMobListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdFailedToLoad(int error) {
		super.onAdFailedToLoad(error);
		activity.swapViews(activity.adView,
				activity.adBannerImage);
	}

	@Override
	public void onAdLoaded() {
		super.onAdLoaded();
		activity.swapViews(activity.adBannerImage,
				activity.adView);
	}
}
