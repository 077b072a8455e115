package com.fenlerel.msdict.viewer;

import android.content.Context;

import com.fenlerel.msdict.viewer.settings.AppSettings;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * The dictionary names, in lower case, whose entries random words and the word of the day skip,
 * from the configuration's randomExcluded list.
 */
class WordList
{
	static WordList instance;

	final Set<String> names = new HashSet<String>();

	WordList(String list)
	{
		if (list != null)
			names.addAll(Arrays.asList(list.toLowerCase(Locale.UK).split("\\s*,\\s*")));
	}

	static WordList getInstance(Context context)
	{
		if (instance == null)
			instance = new WordList(AppSettings.getInstance(context).getRandomExcluded());
		return instance;
	}

	boolean contains(String name)
	{
		return names.contains(name.trim());
	}
}
