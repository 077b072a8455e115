/*
 * Robolectric tests that open articles through msdict: links with the TestSupport helpers and
 * check what MainActivity shows. They cover the styled text and each kind of link, loaded pictures
 * and played sounds, word lookup with its not-found and unreachable-server pages, and keeping the
 * article and its back history when the activity is recreated.
 */
package com.fenlerel.msdict.viewer;

import android.content.Intent;
import android.media.AudioTrack;
import android.media.AudioFormat;
import android.text.Spanned;
import android.text.style.StyleSpan;

import com.fenlerel.msdict.viewer.views.ArticleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioTrack;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ArticleTest extends TestSupport
{
	@Test
	public void viewLinkShowsStyledArticleAndLinksNavigate() throws Exception
	{
		MainActivity activity = TestSupport.open("msdict:?house");
		ArticleView view = TestSupport.article(activity);
		String text = TestSupport.articleText(activity);
		assertTrue(text.startsWith("house noun"));
		// The first five characters hold the headword house, which must carry a bold StyleSpan.
		StyleSpan[] styles = ((Spanned) view.getDocView().getText()).getSpans(0, 5, StyleSpan.class);
		assertEquals(android.graphics.Typeface.BOLD, styles[0].getStyle());
		assertEquals("house", activity.getSupportActionBar().getSubtitle());
		assertEquals("house", HistoryStore.getInstance(activity).get(0).getDisplayText());

		int examples = text.indexOf("Examples");
		// The offset set here must come back exactly after following a link away and pressing
		// back.
		view.scrollToOffset(examples);
		TestSupport.clickLink(view, "/home");
		assertEquals("home", activity.getSupportActionBar().getSubtitle());
		activity.onBackPressed();
		TestSupport.settle();
		assertEquals("house", activity.getSupportActionBar().getSubtitle());
		assertEquals(examples, view.getScrollOffset());

		TestSupport.clickLink(view, "#idioms");
		// An in-page link scrolls to the anchor's offset, which lies further down than the
		// examples.
		assertEquals(view.getDocView().findAnchor("idioms"), view.getScrollOffset());
		assertTrue(view.getScrollOffset() > examples);

		// An http link is handed to an external activity that gets the same URI as its data.
		TestSupport.clickLink(view, "http://example.org/house");
		Intent external = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals("http://example.org/house", external.getDataString());

		// This link opens the article maison, whose text holds Bâtiment.
		TestSupport.clickLink(view, "//fr/maison");
		assertEquals("maison", activity.getSupportActionBar().getSubtitle());
		assertTrue(TestSupport.articleText(activity).contains("Bâtiment"));
	}

	@Test
	public void picturesAndSoundsOfTheArticle() throws Exception
	{
		final List<byte[]> played = new ArrayList<byte[]>();
		// Collects each buffer written to the shadow AudioTrack, to show that the sound link
		// really played.
		ShadowAudioTrack.OnAudioDataWrittenListener listener = new ShadowAudioTrack.OnAudioDataWrittenListener()
		{
			@Override
			public void onAudioDataWritten(AudioTrack track, byte[] data, AudioFormat format)
			{
				played.add(data);
			}
		};
		ShadowAudioTrack.addAudioDataListener(listener);
		MainActivity activity = TestSupport.open("msdict:?house");
		DetailFragment detail = (DetailFragment) activity.getSupportFragmentManager().findFragmentById(R.id.details_pane);
		ResourceCache cache = detail.controller.cache;
		// The article's picture is cached under its query string and must already be loaded, with
		// a width of 32 pixels.
		CachedImage picture = cache.get("?t=2&w=house.png");
		assertTrue(picture.isLoaded());
		assertEquals(32, picture.getWidth());
		// These named images must be in the cache and loaded as well.
		for (String name : new String[] { "AUK", "AUS", "Play" })
			assertTrue(name, cache.get(name).isLoaded());

		TestSupport.clickLink(detail.controller.view, "/sound?t=3&w=house.snd");
		// The listener is removed once the click has run, so it stops collecting.
		ShadowAudioTrack.removeAudioDataListener(listener);
		// The first written buffer must hold 1600 bytes.
		assertEquals(1600, played.get(0).length);
	}

	@Test
	public void wordLookupNotFoundAndNetworkError() throws Exception
	{
		MainActivity activity = TestSupport.open("msdict:?house");
		ArticleView view = TestSupport.article(activity);
		String text = TestSupport.articleText(activity);
		int garden = text.indexOf("garden");
		// Selects the six letters of garden, so the long press looks up the selection rather than
		// a touched word.
		android.text.Selection.setSelection((android.text.Spannable) view.getDocView().getText(), garden, garden + 6);
		view.getDocView().performLongClick();
		TestSupport.settle();
		assertEquals("garden", activity.getSupportActionBar().getSubtitle());

		activity.openDictionaryLink(null, "//en?t=2&w=housse");
		TestSupport.settle();
		// Whitespace is collapsed because the message may be split across lines or paragraphs of
		// the article.
		assertTrue(TestSupport.articleText(activity).replaceAll("\\s+", " ").contains("The word housse was not found."));

		// With the server stopped the article shows an error text. After the server restarts, the
		// same link must load the article.
		TestSupport.stopServer();
		activity.openDictionaryLink(null, "//en?t=2&w=apple");
		TestSupport.settle();
		assertTrue(TestSupport.articleText(activity).contains("could not be reached"));
		TestSupport.startServer();
		TestSupport.clickLink(view, "//en?t=2&w=apple");
		assertEquals("apple", activity.getSupportActionBar().getSubtitle());
		assertTrue(view.getDocView().getText().toString().startsWith("apple"));
	}

	@Test
	public void recreationKeepsArticleAndItsHistory() throws Exception
	{
		ActivityController<MainActivity> controller = TestSupport.start(
				new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("msdict:?house")));
		TestSupport.clickLink(TestSupport.article(controller.get()), "/home");
		// recreate destroys and rebuilds the activity, so both the shown article and the back step
		// to house must survive it.
		controller.recreate();
		TestSupport.settle();
		MainActivity activity = controller.get();
		assertTrue(TestSupport.articleText(activity).startsWith("home"));
		activity.onBackPressed();
		TestSupport.settle();
		assertTrue(TestSupport.articleText(activity).startsWith("house"));
	}
}
