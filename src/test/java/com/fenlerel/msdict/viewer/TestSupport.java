/*
 * Base class for the Robolectric tests. Before each test it clears the app's process-wide
 * singletons and flags with reset() and starts the dictionary server on the port named by
 * serverUrl in config.properties; after each test it stops the server. settle() alternates between
 * draining the main looper and waiting on AppSettings' executor until both are quiet, and most
 * helpers call it after acting. screen() and texts() turn the visible window and open dialogs into
 * plain text, which Launcher prints.
 */
package com.fenlerel.msdict.viewer;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.fenlerel.msdict.server.DictionaryServer;
import com.fenlerel.msdict.viewer.settings.AppSettings;
import com.fenlerel.msdict.viewer.views.ArticleView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.Properties;
import java.util.concurrent.ExecutorService;

/**
 * The tests' base, whose helpers the launcher shares: the stand-in dictionary server on the port
 * that config.properties names, the app's process-wide state reset before each test, waiting for
 * the dictionary tasks, and what the screen shows.
 */
abstract class TestSupport
{
	/**
	 * Static so that Launcher can share it. It is non-null only while a server is running.
	 */
	static DictionaryServer server;

	@Before
	public void startApp() throws Exception
	{
		// The static state is cleared before the server starts, so nothing left from the previous
		// test reaches this one.
		reset();
		startServer();
	}

	@After
	public void stopApp()
	{
		stopServer();
	}

	/**
	 * The path is relative to the working directory, so tests must run from the project root. A
	 * serverUrl with no explicit port makes URL.getPort return -1.
	 */
	static int configuredPort() throws IOException
	{
		Properties config = new Properties();
		FileInputStream in = new FileInputStream("src/main/assets/config.properties");
		config.load(in);
		in.close();
		return new URL(config.getProperty("serverUrl")).getPort();
	}

	static void startServer() throws IOException
	{
		// A server is started only if none is running, so repeated calls from Launcher and the
		// @Before method start just one.
		if (server == null)
			server = DictionaryServer.start(configuredPort(), new File("stubs/data"));
	}

	static void stopServer()
	{
		if (server != null)
			server.stop();
		// The field is set to null even when no server was running, so the next startServer always
		// creates a new one.
		server = null;
	}

	/** Clears the singletons and flags that outlive one Robolectric application. */
	static void reset() throws Exception
	{
		// Each pair is a class name and a static field. Reflection with setAccessible reaches the
		// fields whatever their access, and setting them to null makes the next getInstance build
		// a new object for the new application.
		String[][] fields = {
				{ "com.fenlerel.msdict.viewer.settings.AppSettings", "instance" },
				{ "com.fenlerel.msdict.viewer.settings.TrialManager", "instance" },
				{ "com.fenlerel.msdict.registration.LicenseManager", "instance" },
				{ "com.fenlerel.msdict.viewer.HistoryStore", "instance" },
				{ "com.fenlerel.msdict.viewer.WordList", "instance" } };
		for (String[] f : fields)
		{
			Field field = Class.forName(f[0]).getDeclaredField(f[1]);
			field.setAccessible(true);
			field.set(null, null);
		}
		// Static flags and counters that other tests change are put back to their starting values
		// as well.
		MSDictApp.trialChecked = false;
		RandomEntryCallback.counter = 0;
		com.fenlerel.billing.BillingStatus.setAdFree(false);
		com.google.android.gms.ads.AdView.setFailing(-1);
	}

	/** Runs the UI thread until the dictionary tasks and what they post are done. */
	static void settle() throws Exception
	{
		// The executor is a field of the AppSettings instance, which is fetched again each round
		// through getInstance.
		Field field = AppSettings.class.getDeclaredField("executor");
		field.setAccessible(true);
		// Runs at most 20 rounds. Each round drains the main looper, then submits an empty task
		// and blocks until it finishes, which gives tasks queued before it their turn. A 5 ms
		// sleep follows so that results posted from other threads arrive. The loop stops as soon
		// as the main looper has nothing left, and one more idle runs what came last.
		for (int i = 0; i < 20; i++)
		{
			ShadowLooper.idleMainLooper();
			ExecutorService executor = (ExecutorService) field.get(AppSettings.getInstance(RuntimeEnvironment.getApplication()));
			executor.submit(new Runnable()
			{
				@Override
				public void run()
				{
				}
			}).get();
			Thread.sleep(5);
			if (ShadowLooper.shadowMainLooper().isIdle())
				break;
		}
		ShadowLooper.idleMainLooper();
	}

	static ActivityController<MainActivity> start(Intent intent) throws Exception
	{
		// setup() takes the activity through create, start, resume and visible before settle()
		// waits for its first lookups.
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
		settle();
		return controller;
	}

	static void acceptLicense() throws Exception
	{
		// Clicks OK on every showing dialog titled License agreement. String.valueOf turns a null
		// title into "null", so untitled dialogs are skipped instead of failing.
		for (Dialog dialog : ShadowDialog.getShownDialogs())
			if (dialog.isShowing() && "License agreement".equals(String.valueOf(org.robolectric.Shadows.shadowOf(dialog).getTitle())))
				((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		settle();
	}

	/** Types a key into the open key dialog and presses OK; returns the key field. */
	static EditText submitKey(String key) throws Exception
	{
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The key field is found by ViewIds.text_input_label in the latest alert dialog, so the
		// key dialog must be the last one opened.
		EditText field = (EditText) dialog.findViewById(ViewIds.text_input_label);
		field.setText(key);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		settle();
		return field;
	}

	static MainActivity open(String link) throws Exception
	{
		return start(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(link))).get();
	}

	static ArticleView article(MainActivity activity)
	{
		// Reaches the article view through the detail pane fragment's controller.
		DetailFragment detail = (DetailFragment) activity.getSupportFragmentManager().findFragmentById(R.id.details_pane);
		return detail.controller.view;
	}

	static String articleText(MainActivity activity)
	{
		return article(activity).getDocView().getText().toString();
	}

	/** Taps the link with this target in the article. */
	static void clickLink(ArticleView view, String target) throws Exception
	{
		Spanned text = (Spanned) view.getDocView().getText();
		for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class))
		{
			// Each clickable span's declared target field is read by reflection. A span class
			// without that field makes getDeclaredField throw NoSuchFieldException.
			Field field = span.getClass().getDeclaredField("target");
			field.setAccessible(true);
			if (target.equals(field.get(span)))
			{
				span.onClick(view.getDocView());
				settle();
				return;
			}
		}
		// No matching link fails the test and shows the whole article text.
		throw new AssertionError("no link to " + target + " in " + text);
	}

	/**
	 * Builds a text dump: title, subtitle, and the tabs with the selected one bracketed, as in
	 * "Tabs: [Word list] Contents History Bookmarks Extras". The search query follows if the
	 * search view is expanded, then the window's visible texts, then the texts of each showing
	 * dialog.
	 */
	static String screen(MainActivity activity)
	{
		StringBuilder out = new StringBuilder();
		ActionBar bar = activity.getSupportActionBar();
		out.append("Title: ").append(bar.getTitle()).append('\n');
		out.append("Subtitle: ").append(bar.getSubtitle()).append('\n');
		out.append("Tabs:");
		for (int i = 0; i < bar.getTabCount(); i++)
			out.append(i == bar.getSelectedNavigationIndex() ? " [" : " ").append(bar.getTabAt(i).getText())
					.append(i == bar.getSelectedNavigationIndex() ? "]" : "");
		out.append('\n');
		if (activity.searchMenuItem != null && activity.searchMenuItem.isActionViewExpanded())
			out.append("Search: ").append(activity.searchView.getQuery()).append('\n');
		texts(activity.getWindow().getDecorView(), out);
		for (Dialog dialog : ShadowDialog.getShownDialogs())
			if (dialog.isShowing())
			{
				out.append("Dialog:\n");
				texts(dialog.getWindow().getDecorView(), out);
			}
		return out.toString();
	}

	/**
	 * Walks the views depth first, and a view that is not VISIBLE hides its whole subtree. Each
	 * non-empty text is trimmed and indented by two spaces, and its inner line breaks are indented
	 * too, so "a\nb" becomes "  a\n  b".
	 */
	static void texts(View view, StringBuilder out)
	{
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			out.append("  ").append(((TextView) view).getText().toString().trim().replace("\n", "\n  ")).append('\n');
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				texts(((ViewGroup) view).getChildAt(i), out);
	}
}
