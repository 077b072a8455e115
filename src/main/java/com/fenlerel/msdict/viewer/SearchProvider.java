package com.fenlerel.msdict.viewer;

import java.util.Vector;

/**
 * Finds the entries that match a search text in a filter mode: 0 by first letters, 1 keyword,
 * 2 fuzzy, 3 wildcard.
 */
public interface SearchProvider
{
	/** Adds the matching entry indexes, as Integers, to results. */
	void search(String text, int mode, Vector<Integer> results);
}
