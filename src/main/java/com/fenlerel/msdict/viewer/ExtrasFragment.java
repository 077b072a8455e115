/*
 * Shows three extras in the category list and runs the one tapped. Position 0 opens the about
 * dialog with the first dictionary's title, and 1 loads a day-seeded random entry and opens it
 * through the detail listener. Any other position starts FlashcardActivity.
 */
package com.fenlerel.msdict.viewer;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fenlerel.document.DocumentNode;
import com.fenlerel.msdict.viewer.settings.AppSettings;

import java.util.Random;

/**
 * The Extras tab: about the dictionary, the word of the day and the flashcards.
 */
public class ExtrasFragment extends CategoryFragment
{
	/**
	 * The order is fixed by onItemClick, which dispatches on position: 0 about, 1 word of the day,
	 * anything else flashcards.
	 */
	static final int[] ITEMS = { R.string.extras_about, R.string.extras_word_of_day, R.string.extras_flashcards };

	final CategoryAdapter adapter = new CategoryAdapter()
	{
		@Override
		public int getCount()
		{
			return ITEMS.length;
		}

		@Override
		CharSequence getText(int position)
		{
			return getString(ITEMS[position]);
		}
	};

	@Override
	public CategoryAdapter getAdapter()
	{
		return adapter;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		if (position == 0)
		{
			String title = AppSettings.getInstance(getActivity()).getDictionaryTitle();
			AboutDictionaryDialog.create(title, false).show(getFragmentManager(), "AboutDictionaryFragment");
		}
		else if (position == 1)
			openWordOfTheDay();
		else
			startActivity(new Intent(getActivity(), FlashcardActivity.class));
	}

	/** The same entry all day; an entry of a blocked dictionary is skipped for one under the next seed. */
	void openWordOfTheDay()
	{
		// The application context is taken once, so the callback can still pass a context to
		// isNotBlocked when it answers later.
		final Context context = getActivity().getApplicationContext();
		DictionaryInfo[] dictionaries = AppSettings.getInstance(context).getDictionaries();
		AppSettings.getInstance(context).add(new RandomEntryCallback(dictionaries, new Random(RandomEntryCallback.getDaySeed()))
		{
			@Override
			public void onLoaded(String headword, DocumentNode doc, String uri)
			{
				// The entry arrives asynchronously on the UI thread; if the fragment has been
				// detached by then, getActivity() is null and nothing is opened.
				if (getActivity() == null)
					return;
				if (isNotBlocked(uri, context))
					getDetailListener().openDictionaryLink(ExtrasFragment.this, uri);
				else
					openWordOfTheDay();
			}
		});
	}
}
