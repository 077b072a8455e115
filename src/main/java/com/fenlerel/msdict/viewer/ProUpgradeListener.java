/*
 * On a successful purchase, sets the global purchased flag and, if a MainActivity instance exists,
 * refreshes its buy menu; a cancelled purchase does nothing.
 */
package com.fenlerel.msdict.viewer;

import com.fenlerel.billing.BillingObserver;

class ProUpgradeListener implements BillingObserver {

	final MSDictApp app;

	ProUpgradeListener(MSDictApp app) {
		this.app = app;
	}

	@Override
	public void onBillingSuccess() {
		MSDictApp.purchased = true;

		MainActivity activity = MainActivity.getInstance();
		if (activity != null) {
			activity.refreshBuyMenu();
		}
	}

	@Override
	public void onBillingCancelled() {
	}
}
