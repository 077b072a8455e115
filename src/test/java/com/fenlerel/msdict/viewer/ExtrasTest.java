/*
 * Tests of the Extras tab, which is tab index 4, using CategoriesTest's tab, rows, tap and up
 * helpers. They cover the about dialog with its trial state and key refusal, and a word of the day
 * that stays the same on a second visit. They also check that flashcards built from the history
 * turn and step through the deck, and that a flashcard screen started without an intent shows a
 * random word with its article. finishFlip drives the card animation by hand because Robolectric
 * does not run it.
 */
package com.fenlerel.msdict.viewer;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ReplacementSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.EditText;
import android.widget.TextView;

import com.fenlerel.msdict.viewer.views.ArticleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExtrasTest extends TestSupport
{
	/**
	 * Plays the card flip to its end twice, once for each half. On each pass the animation
	 * currently set on cardView is read again. The first getTransformation call, at 1000 ms, sets
	 * the start time of an unstarted animation. The second, at 5000 ms, asks for a time past the
	 * end of any animation shorter than 4000 ms, so that animation finishes.
	 */
	static void finishFlip(FlashcardActivity activity)
	{
		for (int half = 0; half < 2; half++)
		{
			Animation flip = activity.cardView.getAnimation();
			Transformation t = new Transformation();
			flip.getTransformation(1000, t);
			flip.getTransformation(5000, t);
		}
	}

	@Test
	public void aboutDialogShowsTrialAndRefusesKeys() throws Exception
	{
		MainActivity activity = TestSupport.start(new Intent(Intent.ACTION_MAIN)).get();
		TestSupport.acceptLicense();
		CategoryFragment extras = CategoriesTest.tab(activity, 4);
		// The Extras rows come in this order, so rows 0, 1 and 2 are tapped below for about, word
		// of the day and flashcards.
		assertEquals(Arrays.asList("About the dictionary", "Word of the day", "Flashcards"), CategoriesTest.rows(extras));
		CategoriesTest.tap(extras, 0);
		AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Sample English-French Dictionary", shadowOf(about).getTitle());
		String text = ((TextView) about.findViewById(R.id.about_state)).getText().toString();
		// After reset() the trial is new, so seven days remain.
		assertEquals("Trial: 7 days left", text);
		ArticleView view = (ArticleView) about.findViewById(R.id.about_text);
		assertTrue(view.getDocView().getText().toString().contains("sample dictionary"));
		Spanned aboutText = (Spanned) view.getDocView().getText();
		// Exactly one replacement span covers the first character of the about text.
		assertEquals(1, aboutText.getSpans(0, 1, ReplacementSpan.class).length);

		about.findViewById(R.id.register_button).performClick();
		AlertDialog keyDialog = ShadowAlertDialog.getLatestAlertDialog();
		// The key is refused with an error on the field, and the key dialog stays open.
		EditText field = TestSupport.submitKey("ABCD-1234");
		assertEquals("The key is not valid.", field.getError().toString());
		assertTrue(keyDialog.isShowing());
	}

	@Test
	public void wordOfTheDayIsTheSameAllDay() throws Exception
	{
		MainActivity activity = TestSupport.start(new Intent(Intent.ACTION_MAIN)).get();
		CategoriesTest.tap(CategoriesTest.tab(activity, 4), 1);
		CharSequence first = activity.getSupportActionBar().getSubtitle();
		assertNotNull(first);
		// Going up and opening the row again must give the same word on the same day.
		CategoriesTest.up(activity);
		CategoriesTest.tap(CategoriesTest.tab(activity, 4), 1);
		assertEquals(first, activity.getSupportActionBar().getSubtitle());
	}

	@Test
	public void flashcardsTurnAndMoveThroughTheDeck() throws Exception
	{
		MainActivity main = TestSupport.open("msdict:?house");
		// Opening house and then cat puts both in the history, which is where the flashcard deck
		// below gets its words; cat, the later visit, comes first.
		main.openDictionaryLink(null, "//en?t=2&w=cat");
		TestSupport.settle();
		CategoriesTest.up(main);
		CategoriesTest.tap(CategoriesTest.tab(main, 4), 2);
		Intent started = shadowOf(main).getNextStartedActivity();
		FlashcardActivity activity = Robolectric.buildActivity(FlashcardActivity.class, started).setup().get();
		TestSupport.settle();
		assertEquals("cat", activity.wordText.getText().toString());
		// Tapping the word turns the card to the article; tapping the article turns it back.
		activity.wordText.performClick();
		finishFlip(activity);
		assertEquals(View.VISIBLE, activity.articleView.getVisibility());
		assertEquals(View.GONE, activity.wordText.getVisibility());
		assertTrue(activity.articleView.getDocView().getText().toString().startsWith("cat"));
		activity.articleView.getDocView().performClick();
		finishFlip(activity);
		assertEquals(View.VISIBLE, activity.wordText.getVisibility());

		// Next moves to house, the older history entry, and previous returns to cat.
		activity.findViewById(R.id.flashcard_next).performClick();
		TestSupport.settle();
		assertEquals("house", activity.wordText.getText().toString());
		activity.findViewById(R.id.flashcard_previous).performClick();
		TestSupport.settle();
		assertEquals("cat", activity.wordText.getText().toString());
	}

	@Test
	public void randomDeckTakesTheWordFromTheArticle() throws Exception
	{
		TestSupport.start(new Intent(Intent.ACTION_MAIN));
		// Built without the main activity's intent, the flashcard screen uses a random deck, so
		// its word is checked only against the article it loaded.
		FlashcardActivity activity = Robolectric.buildActivity(FlashcardActivity.class).setup().get();
		TestSupport.settle();
		String word = activity.wordText.getText().toString();
		assertTrue(word.length() > 0);
		assertTrue(activity.articleView.getDocView().getText().toString().startsWith(word));
	}
}
