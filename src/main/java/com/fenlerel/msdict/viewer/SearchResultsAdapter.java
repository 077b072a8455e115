/*
 * Serves as both provider and result listener of its own SearchController. search() scans every
 * headword of the current dictionary in lower case and matches by mode. Each cleared or finished
 * result set refreshes the list, and positions map to entry indexes through controller.resultAt.
 */
package com.fenlerel.msdict.viewer;

import com.fenlerel.msdict.viewer.text.TextFormatter;

import java.util.Locale;
import java.util.Vector;
import java.util.regex.Pattern;

/**
 * The headwords of the searched dictionary, filtered through a SearchController. Without a
 * search, the word list shows every entry in order and the search overlay shows none.
 */
public class SearchResultsAdapter extends CategoryAdapter implements SearchProvider, SearchResultListener
{
	/**
	 * This object is both the provider that searches and the sink told of results; the initial
	 * mode is 0, first letters.
	 */
	final SearchController controller = new SearchController(this, this, 0);
	final boolean listAll;
	DictionaryInfo dictionary;

	SearchResultsAdapter(DictionaryInfo dictionary, boolean listAll)
	{
		this.dictionary = dictionary;
		this.listAll = listAll;
	}

	void setDictionary(DictionaryInfo dictionary, String text)
	{
		this.dictionary = dictionary;
		controller.search(text);
	}

	/** The link prefix of the searched dictionary. */
	String getBaseUrl()
	{
		return dictionary == null ? null : dictionary.getPath();
	}

	@Override
	public int getCount()
	{
		int size = controller.size();
		// A negative size is treated as no search, which is when listAll decides between every
		// entry and none.
		if (size >= 0)
			return size;
		return listAll && dictionary != null ? dictionary.getEntryCount() : 0;
	}

	int getEntryIndex(int position)
	{
		return controller.resultAt(position);
	}

	@Override
	CharSequence getText(int position)
	{
		return TextFormatter.format(dictionary.getHeadword(getEntryIndex(position)));
	}

	@Override
	public void onResultsCleared()
	{
		refresh();
	}

	@Override
	public void onSearchFinished()
	{
		refresh();
	}

	@Override
	public void search(String text, int mode, Vector<Integer> results)
	{
		String query = text.toLowerCase(Locale.ROOT);
		// Wildcard text is quoted and only ? and * are opened up. For example, c?t* becomes
		// \Qc\E.\Qt\E.*\Q\E, which matches cat and cots but not act.
		Pattern wildcard = mode == 3 ? Pattern.compile("\\Q" + query.replace("?", "\\E.\\Q").replace("*", "\\E.*\\Q") + "\\E") : null;
		for (int i = 0; i < dictionary.getEntryCount(); i++)
		{
			String headword = dictionary.getHeadword(i).toLowerCase(Locale.ROOT);
			boolean match;
			if (mode == 1)
				match = (" " + headword).contains(" " + query);
			else if (mode == 2)
				match = distance(headword, query) <= (query.length() > 5 ? 2 : 1);
			else if (mode == 3)
				match = wildcard.matcher(headword).matches();
			else
				match = headword.startsWith(query);
			if (match)
				results.add(i);
		}
	}

	/** Edit distance: insertions, deletions and replacements. */
	static int distance(String a, String b)
	{
		// Keeps a single row of the edit-distance table; diagonal holds the previous row's value
		// at j-1. For example, distance("kitten", "sitting") is 3.
		int[] row = new int[b.length() + 1];
		for (int j = 0; j <= b.length(); j++)
			row[j] = j;
		for (int i = 1; i <= a.length(); i++)
		{
			int diagonal = row[0];
			row[0] = i;
			for (int j = 1; j <= b.length(); j++)
			{
				int above = row[j];
				row[j] = Math.min(Math.min(row[j] + 1, row[j - 1] + 1), diagonal + (a.charAt(i - 1) == b.charAt(j - 1) ? 0 : 1));
				diagonal = above;
			}
		}
		return row[b.length()];
	}
}
