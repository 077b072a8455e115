package com.fenlerel.msdict.viewer;

import android.app.Activity;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;

import com.fenlerel.msdict.engine.remote.links.LinkBuilder;
import com.fenlerel.msdict.viewer.core.ContentTask;
import com.fenlerel.msdict.viewer.settings.AppSettings;
import com.fenlerel.msdict.viewer.text.TextFormatter;
import com.fenlerel.msdict.viewer.views.ArticleView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Flashcards: a deck of the history's entries, or of random entries when the history is empty.
 * A card shows its word; a tap turns it over to its article, and another tap back.
 */
public class FlashcardActivity extends Activity
{
	static final int RANDOM_CARDS = 10;

	/**
	 * The cards and the current one. The selection is the history's display texts, or null for a
	 * deck of random entries.
	 */
	class Deck
	{
		final List<String> uris = new ArrayList<String>();
		List<String> selection;
		int current = 0;

		List<String> getSelection()
		{
			return selection;
		}

		Card getCurrentCard()
		{
			return card;
		}
	}

	/**
	 * The card on the table.
	 */
	class Card
	{
		boolean backShown = false;

		void setBackShown(boolean back)
		{
			if (back == backShown || animating)
				return;
			backShown = back;
			startFlip(0f, 90f, new FlipAnimationListener(FlashcardActivity.this, true));
		}
	}

	final Deck deck = new Deck();
	Card card;
	ArticleView articleView;
	TextView wordText;
	View cardView;
	ContentTask lookup;
	boolean animating = false;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.flashcard);
		cardView = findViewById(R.id.flashcard);
		wordText = (TextView) findViewById(R.id.flashcard_word);
		articleView = (ArticleView) findViewById(R.id.flashcard_article);
		wordText.setOnClickListener(new FlashcardShowBackListener(this));
		articleView.getDocView().setOnClickListener(new FlashcardShowFrontListener(this));
		findViewById(R.id.flashcard_next).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				showCard(deck.current + 1);
			}
		});
		findViewById(R.id.flashcard_previous).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				showCard(deck.current - 1);
			}
		});
		makeDeck();
		showCard(0);
	}

	void makeDeck()
	{
		HistoryStore store = HistoryStore.getInstance(this);
		if (store.size() > 0)
		{
			deck.selection = new ArrayList<String>();
			for (int i = 0; i < store.size(); i++)
			{
				deck.uris.add(store.get(i).getUri());
				deck.selection.add(store.get(i).getDisplayText());
			}
			return;
		}
		DictionaryInfo dictionary = AppSettings.getInstance(this).getDictionaries()[0];
		Random random = new Random();
		for (int i = 0; i < RANDOM_CARDS && dictionary.getEntryCount() > 0; i++)
		{
			LinkBuilder builder = new LinkBuilder();
			builder.setType((byte) 2);
			builder.setIndex(random.nextInt(dictionary.getEntryCount()));
			deck.uris.add(dictionary.getPath() + "?" + builder);
		}
	}

	/** Deals the card at this position, word side up; past either end nothing happens. */
	void showCard(int position)
	{
		if (position < 0 || position >= deck.uris.size())
			return;
		deck.current = position;
		card = new Card();
		cardView.clearAnimation();
		animating = false;
		articleView.setVisibility(View.GONE);
		articleView.clear();
		wordText.setVisibility(View.VISIBLE);
		wordText.setText(deck.selection == null ? "" : TextFormatter.format(deck.selection.get(position)));
		AppSettings.getInstance(this).remove(lookup);
		lookup = new FlashcardLookupCallback(this, deck.uris.get(position));
		AppSettings.getInstance(this).add(lookup);
	}

	/** Turns the card about its vertical axis from one angle to another. */
	void startFlip(final float from, final float to, Animation.AnimationListener listener)
	{
		Animation flip = new Animation()
		{
			final Camera camera = new Camera();

			@Override
			protected void applyTransformation(float time, Transformation t)
			{
				Matrix matrix = t.getMatrix();
				camera.save();
				camera.rotateY(from + (to - from) * time);
				camera.getMatrix(matrix);
				camera.restore();
				matrix.preTranslate(-cardView.getWidth() / 2f, -cardView.getHeight() / 2f);
				matrix.postTranslate(cardView.getWidth() / 2f, cardView.getHeight() / 2f);
			}
		};
		flip.setDuration(150);
		flip.setAnimationListener(listener);
		cardView.startAnimation(flip);
	}
}
