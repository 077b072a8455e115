/*
 * Keeps MainActivity's interstitial ad loading again. When the ad closes, fails to load, leaves
 * the app or opens, the listener calls super, builds a default AdRequest and passes it to
 * interstitialAd.loadAd.
 */
package com.fenlerel.msdict.viewer;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

class AdRequestReloadListener extends AdListener {

	final MainActivity activity;

	AdRequestReloadListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdClosed() {
		super.onAdClosed();

		// A new request is built for each event, and the builder here adds no targeting or extras.
		AdRequest request = new AdRequest.Builder().build();
		this.activity.interstitialAd.loadAd(request);
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		super.onAdFailedToLoad(errorCode);

		AdRequest request = new AdRequest.Builder().build();
		this.activity.interstitialAd.loadAd(request);
	}

	@Override
	public void onAdLeftApplication() {
		super.onAdLeftApplication();

		AdRequest request = new AdRequest.Builder().build();
		this.activity.interstitialAd.loadAd(request);
	}

	@Override
	public void onAdOpened() {
		super.onAdOpened();

		AdRequest request = new AdRequest.Builder().build();
		this.activity.interstitialAd.loadAd(request);
	}

}
