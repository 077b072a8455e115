/*
 * Robolectric tests for the article widget. setUp places an ArticleWidgetProvider widget and hands
 * the service intent this starts to an ArticlePreviewService controller, so the widget holds a
 * preview before any test runs. Clicks go through the widget's shadow views, and each click is
 * followed by runStartedService, which delivers the next started-service intent the same way. The
 * tests read the shown word back from those views, and tearDown destroys the service.
 */
package com.fenlerel.msdict.viewer;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAppWidgetManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest extends TestSupport
{
	Application app;
	ShadowAppWidgetManager widgets;
	ServiceController<ArticlePreviewService> service;
	int widgetId;

	@Before
	public void setUp() throws Exception
	{
		app = RuntimeEnvironment.getApplication();
		widgets = shadowOf(AppWidgetManager.getInstance(app));
		widgetId = widgets.createWidget(ArticleWidgetProvider.class, R.layout.app_widget);
		service = Robolectric.buildService(ArticlePreviewService.class).create();
		runStartedService();
	}

	@After
	public void tearDown()
	{
		service.destroy();
	}

	/** Hands the service the intent that the widget started, then waits for its preview. */
	void runStartedService() throws Exception
	{
		Intent intent = shadowOf(app).getNextStartedService();
		// Each delivery uses flags 0 and start id 1, whatever the number of earlier starts.
		service.withIntent(intent).startCommand(0, 1);
		// Three rounds of settle, each followed by a 20 ms sleep, give the service time to update
		// the widget. This is a fixed wait, not a check for a condition.
		for (int i = 0; i < 3; i++)
		{
			TestSupport.settle();
			Thread.sleep(20);
		}
	}

	String word()
	{
		// Fetches the view again on each call, so it reads the widget's latest update rather than
		// a saved view.
		return ((TextView) widgets.getViewFor(widgetId).findViewById(R.id.widget_word)).getText().toString();
	}

	void click(int id) throws Exception
	{
		widgets.getViewFor(widgetId).findViewById(id).performClick();
		runStartedService();
	}

	@Test
	public void placedWidgetShowsAWordAndItsArticleAndOpensIt() throws Exception
	{
		String word = word();
		assertTrue(word.length() > 0);
		String text = ((TextView) widgets.getViewFor(widgetId).findViewById(R.id.widget_text)).getText().toString();
		// The preview text must begin with the shown word.
		assertTrue(text.startsWith(word));

		widgets.getViewFor(widgetId).findViewById(R.id.widget_preview).performClick();
		// The preview click must have started an activity. Its intent is launched so that the
		// activity's subtitle can be checked against the word.
		Intent open = shadowOf(app).getNextStartedActivity();
		MainActivity activity = TestSupport.start(open).get();
		assertEquals(word, activity.getSupportActionBar().getSubtitle());
	}

	@Test
	public void wordOfTheDayIsTheOneExtrasOpens() throws Exception
	{
		click(R.id.widget_word_of_day);
		String word = word();
		MainActivity activity = TestSupport.start(new Intent(Intent.ACTION_MAIN)).get();
		// Opens the first item of tab 4 through the CategoriesTest helpers. It must show the same
		// word the widget shows after the word-of-day click.
		CategoriesTest.tap(CategoriesTest.tab(activity, 4), 1);
		assertEquals(word, activity.getSupportActionBar().getSubtitle());
	}

	static final String FRENCH = "chat chaud cheval chien eau foyer glace heure jardin livre maison pomme";

	@Test
	public void previewOfABlockedDictionaryIsDroppedForAnother() throws Exception
	{
		// Replaces the static WordList.instance before the clicks. Every one of the five random
		// words must then occur in FRENCH (a substring check), and a failing assertion reports the
		// word.
		WordList.instance = new WordList("english");
		for (int i = 0; i < 5; i++)
		{
			click(R.id.widget_random);
			assertTrue(word(), FRENCH.contains(word()));
		}
	}
}
