package com.fenlerel.msdict.viewer;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import com.fenlerel.billing.inapp.BillingHelper;
import com.fenlerel.msdict.viewer.settings.AppSettings;

/**
 * The application: process-wide flags, and the billing registration made at start.
 */
public class MSDictApp extends Application
{
	static boolean trialChecked = false;
	static boolean billingEnabled = false;
	static boolean purchased = false;
	static boolean keyNeeded = false;

	static boolean tablet = false;

	@Override
	public void onCreate()
	{
		super.onCreate();
		tablet = getResources().getConfiguration().smallestScreenWidthDp >= 600;
		String productId = AppSettings.getInstance(this).getProductId();
		billingEnabled = productId != null;
		BillingHelper.init(this, productId);
		BillingHelper.addObserver(new ProUpgradeListener(this));
	}

	static boolean isTablet()
	{
		return tablet;
	}

	/** Dialogs are built on the activity's own themed context. */
	static Context getDialogContext(Context context)
	{
		return context;
	}

	/** The link path of the default dictionary, the first one configured. */
	static String getDefaultDictionary(Context context)
	{
		return AppSettings.getInstance(context).getDictionaries()[0].getPath();
	}

	/** The edition sold through the store is the one with billing. */
	static boolean isPlayEdition()
	{
		return billingEnabled;
	}

	static Typeface getTypeface(Context context)
	{
		return Typeface.DEFAULT;
	}

	static SharedPreferences getHistoryPreferences(Context context)
	{
		return context.getSharedPreferences("history", Context.MODE_PRIVATE);
	}
}
