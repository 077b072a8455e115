/*
 * Relays InMobi banner results to MainActivity. A completed request and a failed one each call
 * swapViews on adBannerImage and adView, in opposite argument order. Ad-screen and
 * leave-application events are ignored.
 */
package com.fenlerel.msdict.viewer;

import com.inmobi.androidsdk.IMAdListener;
import com.inmobi.androidsdk.IMAdRequest;
import com.inmobi.androidsdk.IMAdView;

class InMobiAdListener implements IMAdListener {

	final MainActivity activity;

	InMobiAdListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdRequestCompleted(IMAdView admanager) {
		activity.swapViews(activity.adBannerImage,
				activity.adView);
	}

	@Override
	public void onAdRequestFailed(IMAdView admanager, IMAdRequest.ErrorCode errorCode) {
		activity.swapViews(activity.adView,
				activity.adBannerImage);
	}

	@Override
	public void onDismissAdScreen(IMAdView adManager) {
	}

	@Override
	public void onLeaveApplication(IMAdView adManager) {
	}

	@Override
	public void onShowAdScreen(IMAdView adManager) {
	}

}
