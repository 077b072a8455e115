/*
 * Tests of the trial nag, registration, the buy screen and ads. Each test accepts the license,
 * opens entries by index through openEntry, and checks which screen or dialog follows. A trial
 * that has run past its end is simulated by moving the stored first-start time back.
 * BillingStatus.setAdFree and AdView.setFailing set up the cases beforehand, and reset() in
 * TestSupport restores them.
 */
package com.fenlerel.msdict.viewer;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fenlerel.billing.BillingStatus;
import com.fenlerel.billing.inapp.BillingHelper;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TrialAndAdsTest extends TestSupport
{
	/**
	 * Eleven words; openEntry wraps the index modulo 11, so entry 11 opens apple again.
	 */
	static final String[] WORDS = { "apple", "book", "cat", "dog", "garden", "home", "horse", "hot", "hour", "house", "water" };

	static MainActivity startAccepted() throws Exception
	{
		MainActivity activity = TestSupport.start(new Intent(Intent.ACTION_MAIN)).get();
		TestSupport.acceptLicense();
		return activity;
	}

	static void openEntry(MainActivity activity, int n) throws Exception
	{
		activity.openDictionaryLink(null, "//en?t=2&w=" + WORDS[n % WORDS.length]);
		TestSupport.settle();
	}

	static boolean buyScreenStarted(MainActivity activity)
	{
		// getNextStartedActivity removes the start it returns, so each call sees only starts made
		// since the previous call.
		Intent next = shadowOf(activity).getNextStartedActivity();
		return next != null && BuyActivity.class.getName().equals(next.getComponent().getClassName());
	}

	@Test
	public void trialNagOpensTheBuyScreenOnItsEntries() throws Exception
	{
		BillingStatus.setAdFree(true);
		MainActivity activity = startAccepted();
		// The first resume forces one trial check.
		assertTrue(buyScreenStarted(activity));
		// Within the trial, entry 0 brings no nag, entry 1 opens the buy screen, and entry 2 again
		// brings none.
		openEntry(activity, 0);
		assertTrue(!buyScreenStarted(activity));
		openEntry(activity, 1);
		assertTrue(buyScreenStarted(activity));
		openEntry(activity, 2);
		assertTrue(!buyScreenStarted(activity));
	}

	@Test
	public void withoutAPurchaseOnOfferTheNagIsTheAboutDialog() throws Exception
	{
		BillingStatus.setAdFree(true);
		// After BillingHelper is initialised with null, as here, the nag is the about dialog: it
		// carries the nag argument and cannot be cancelled.
		BillingHelper.init(RuntimeEnvironment.getApplication(), null);
		MainActivity activity = startAccepted();
		openEntry(activity, 0);
		openEntry(activity, 1);
		AboutDictionaryDialog nag = (AboutDictionaryDialog) activity.getSupportFragmentManager()
				.findFragmentByTag("AboutDictionaryFragment");
		assertTrue(nag.getArguments().getBoolean("nag"));
		assertTrue(!nag.isCancelable());
	}

	@Test
	public void pastTheTrialTheNagComesOnEveryEntry() throws Exception
	{
		BillingStatus.setAdFree(true);
		// The start is moved 30 days back, past the seven days the about dialog reports for a new
		// trial. 30L * 24 * 60 * 60 * 1000 is 2,592,000,000 ms, which would overflow an int, so
		// the first factor is a long.
		RuntimeEnvironment.getApplication().getSharedPreferences("trial", 0).edit()
				.putLong("first-start", System.currentTimeMillis() - 30L * 24 * 60 * 60 * 1000).commit();
		MainActivity activity = startAccepted();
		assertTrue(buyScreenStarted(activity));
		for (int i = 0; i < 3; i++)
		{
			openEntry(activity, i);
			assertTrue(buyScreenStarted(activity));
		}
	}

	@Test
	public void registerRefusesEveryKey() throws Exception
	{
		MainActivity activity = startAccepted();
		// Any key is refused, and the register menu item stays visible after the menu is rebuilt.
		shadowOf(activity).clickMenuItem(R.id.menu_register);
		EditText field = TestSupport.submitKey("1234-5678-9ABC");
		assertEquals("The key is not valid.", field.getError().toString());
		activity.invalidateOptionsMenu();
		TestSupport.settle();
		assertTrue(activity.registerMenuItem.isVisible());
	}

	@Test
	public void buyReportsNothingBoughtAndExitClosesTheApp() throws Exception
	{
		MainActivity main = startAccepted();
		ActivityController<BuyActivity> buy = Robolectric.buildActivity(BuyActivity.class).setup();
		buy.get().findViewById(R.id.buy_button).performClick();
		TestSupport.settle();
		assertEquals("Nothing was bought.", ((TextView) buy.get().findViewById(R.id.buy_status)).getText().toString());
		buy.get().findViewById(R.id.exit_button).performClick();
		// The exit button sets result code 2. When the main activity receives that result, it
		// finishes.
		assertEquals(2, shadowOf(buy.get()).getResultCode());
		shadowOf(main).receiveResult(new Intent(main, BuyActivity.class), 2, null);
		assertTrue(main.isFinishing());
	}

	@Test
	public void bannerAndInterstitialsShowUnlessAdFree() throws Exception
	{
		MainActivity activity = startAccepted();
		ViewGroup root = (ViewGroup) activity.findViewById(R.id.main_view);
		// The banner is the last child of main_view.
		View banner = root.getChildAt(root.getChildCount() - 1);
		assertTrue(banner instanceof AdView);
		assertEquals(View.VISIBLE, banner.getVisibility());

		// After twelve entries, the counter stands at 12 and two interstitials have been shown.
		for (int i = 0; i < 12; i++)
			openEntry(activity, i);
		assertEquals(2, activity.interstitialShownCount);
		assertEquals(12, activity.interstitialCounter);
	}

	@Test
	public void failedBannerLeavesThePlaceholderImage() throws Exception
	{
		// With AdView.setFailing(3), the placeholder image takes the banner's place as the last
		// child and the AdView is detached.
		AdView.setFailing(3);
		MainActivity activity = startAccepted();
		ViewGroup root = (ViewGroup) activity.findViewById(R.id.main_view);
		assertTrue(root.getChildAt(root.getChildCount() - 1) == activity.adBannerImage);
		assertNull(activity.adView.getParent());
	}

	@Test
	public void adFreePurchaseShowsNoAds() throws Exception
	{
		// With the ad-free purchase, no banner or interstitial is ever created, so both fields
		// stay null.
		BillingStatus.setAdFree(true);
		MainActivity activity = startAccepted();
		openEntry(activity, 0);
		assertNull(activity.adView);
		assertNull(activity.interstitialAd);
		assertEquals(0, activity.interstitialShownCount);
	}
}
