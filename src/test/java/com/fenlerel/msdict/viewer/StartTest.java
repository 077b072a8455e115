/*
 * Tests of the first start. The action bar shows five tabs, and the license agreement dialog stays
 * up until it is accepted. Accepting records that the agreement was seen, so a fresh activity does
 * not show it again. Declining finishes the activity.
 */
package com.fenlerel.msdict.viewer;

import android.app.AlertDialog;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.actionbarsherlock.app.ActionBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends TestSupport
{
	@Test
	public void startShowsTabsAndAgreementUntilAccepted() throws Exception
	{
		ActivityController<MainActivity> controller = TestSupport.start(new Intent(Intent.ACTION_MAIN));
		MainActivity activity = controller.get();
		ActionBar bar = activity.getSupportActionBar();
		String[] tabs = { "Word list", "Contents", "History", "Bookmarks", "Extras" };
		assertEquals(tabs.length, bar.getTabCount());
		for (int i = 0; i < tabs.length; i++)
			assertEquals(tabs[i], bar.getTabAt(i).getText());
		// Before anything is accepted, the latest dialog is the agreement.
		AlertDialog agreement = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(agreement.isShowing());
		assertEquals("License agreement", shadowOf(agreement).getTitle());
		assertTrue(shadowOf(agreement).getMessage().toString().contains("END USER LICENSE AGREEMENT"));

		TestSupport.acceptLicense();
		assertFalse(agreement.isShowing());
		// Accepting stores false under show_license_agreement; the default of true read here would
		// mean the agreement is still due.
		assertFalse(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
				.getBoolean("show_license_agreement", true));

		// The first activity is destroyed and the dialog record cleared before the second start,
		// so a dialog left from the first run cannot count as shown by the second.
		controller.pause().stop().destroy();
		ShadowDialog.reset();
		TestSupport.start(new Intent(Intent.ACTION_MAIN));
		// The check passes if no dialog was shown, if it is not showing, or if it is not the
		// agreement.
		assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()
				|| !"License agreement".equals(shadowOf(ShadowDialog.getLatestDialog()).getTitle()));
	}

	@Test
	public void declineLeavesTheApp() throws Exception
	{
		MainActivity activity = TestSupport.start(new Intent(Intent.ACTION_MAIN)).get();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// settle() lets the decline handler run before the activity is checked for finishing.
		TestSupport.settle();
		assertTrue(activity.isFinishing());
	}
}
