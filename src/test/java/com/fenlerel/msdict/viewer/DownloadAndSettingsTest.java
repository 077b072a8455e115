/*
 * Robolectric tests of the dictionary download and the compact-article setting. Each test starts
 * MainActivity through TestSupport, which clears the app's singletons and runs the dictionary
 * server around every test. In the trial, the download menu item only opens a refusal dialog. A
 * resumed DownloadService fetches both languages, and a French entry then opens with the server
 * stopped. Turning on the first settings row removes the blank lines from the next article.
 */
package com.fenlerel.msdict.viewer;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import com.fenlerel.msdict.viewer.settings.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DownloadAndSettingsTest extends TestSupport
{
	@Test
	public void downloadInTheTrialIsRefused() throws Exception
	{
		MainActivity activity = TestSupport.start(new Intent(Intent.ACTION_MAIN)).get();
		TestSupport.acceptLicense();
		assertFalse(activity.hasDownloadedDictionaries());
		// The license is accepted first, so the latest alert dialog fetched next is the one this
		// click opens and not the agreement.
		shadowOf(activity).clickMenuItem(R.id.download_database);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Not available in the trial", shadowOf(dialog).getTitle());
		// A null result means no service start was recorded for the application, so the refusal
		// started no download.
		assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
	}

	@Test
	public void downloadedDictionariesReadWithoutTheServer() throws Exception
	{
		MainActivity activity = TestSupport.start(new Intent(Intent.ACTION_MAIN)).get();
		Intent resume = new Intent("com.fenlerel.msdict.RESUME", null, activity, DownloadService.class);
		Robolectric.buildService(DownloadService.class, resume).create().startCommand(0, 1);
		// Polls at most 50 times with 20 ms sleeps, about one second, and settles the main looper
		// on each pass so that work the service posts gets run. If the service is still running
		// after that, the assertions below decide the outcome.
		for (int i = 0; i < 50 && DownloadService.isRunning(); i++)
		{
			Thread.sleep(20);
			TestSupport.settle();
		}
		AppSettings settings = AppSettings.getInstance(activity);
		assertTrue(settings.isDownloaded("en") && settings.isDownloaded("fr"));
		assertTrue(activity.hasDownloadedDictionaries());
		NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals("Dictionary download finished",
				shadowOf(shadowOf(notifications).getNotification(1)).getContentText());

		// Stopping the server before opening the link shows that the French article is read from
		// the downloaded dictionaries.
		TestSupport.stopServer();
		activity.openDictionaryLink(null, "msdict://fr/maison");
		TestSupport.settle();
		assertEquals("maison", activity.getSupportActionBar().getSubtitle());
	}

	@Test
	public void compactSettingChangesTheNextArticle() throws Exception
	{
		MainActivity activity = TestSupport.open("msdict:?house");
		assertTrue(TestSupport.articleText(activity).contains("noun /haus/ \uFFFC \uFFFC \uFFFC\n\n"));
		shadowOf(activity).clickMenuItem(R.id.menu_settings);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
		ListView list = settings.getListView();
		// Clicking row 0 of the settings list turns the compact setting on, as the next assertion
		// checks.
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		assertTrue(AppSettings.getInstance(activity).isCompact());

		activity.openDictionaryLink(null, "//en?t=2&w=house");
		TestSupport.settle();
		String text = TestSupport.articleText(activity);
		// In compact mode the header is followed by single line breaks, and no blank line remains
		// anywhere in the text.
		assertTrue(text.contains("noun /haus/ \uFFFC \uFFFC \uFFFC\n\uFFFC\n"));
		assertFalse(text.contains("\n\n"));
	}
}
