/*
 * Stand-in for the billing library's purchase state (outside code). The store is not reached:
 * nothing is ever paid for. Only a test's own call to setAdFree marks the ad-free purchase.
 */
package com.fenlerel.billing;

import android.content.Context;

import com.fenlerel.billing.inapp.BillingHelper;

public class BillingStatus
{
	static boolean adFree = false;

	/** True when the store offers a purchase for this product. */
	public static boolean hasPurchase(Context context)
	{
		return BillingHelper.getProductId() != null;
	}

	public static boolean hasAdFree(Context context)
	{
		return adFree;
	}

	/** For tests only. */
	public static void setAdFree(boolean bought)
	{
		adFree = bought;
	}
}
