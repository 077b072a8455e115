/*
 * Stand-in for the billing library's store connection (outside code). The store cannot be had: a
 * purchase always ends unpaid and the observers are told it was cancelled.
 */
package com.fenlerel.billing.inapp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.fenlerel.billing.BillingObserver;

import java.util.ArrayList;
import java.util.List;

public class BillingHelper
{
	static String productId;
	static final List<BillingObserver> observers = new ArrayList<BillingObserver>();

	/** productId: the purchase the store offers, or null for none. */
	public static void init(Context context, String product)
	{
		productId = product;
	}

	public static String getProductId()
	{
		return productId;
	}

	public static void addObserver(BillingObserver observer)
	{
		observers.add(observer);
	}

	public static void removeObserver(BillingObserver observer)
	{
		observers.remove(observer);
	}

	public static void purchase(Context context)
	{
		new Handler(Looper.getMainLooper()).post(new Runnable()
		{
			@Override
			public void run()
			{
				for (BillingObserver observer : new ArrayList<BillingObserver>(observers))
					observer.onBillingCancelled();
			}
		});
	}

	/** The debug menu's store test: reports the unchanged, unpaid state. */
	public static void runTest(BillingCallback callback)
	{
		callback.refreshPurchaseState();
		callback.onBillingUpdate();
	}
}
