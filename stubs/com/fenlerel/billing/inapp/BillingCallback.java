/*
 * Stand-in for the billing library (outside code): the activity side of the purchase flow.
 */
package com.fenlerel.billing.inapp;

import android.app.Activity;
import android.app.PendingIntent;

public interface BillingCallback
{
	Activity getActivity();

	boolean startPendingIntent(PendingIntent pendingIntent);

	void refreshPurchaseState();

	void onBillingUpdate();

	void onPurchaseRestored();
}
