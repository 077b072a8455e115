package com.fenlerel.msdict.viewer;

/**
 * The host of the search fragment.
 */
public interface SearchListener
{
	void onSearchClosed();

	/** The language of the dictionary being searched. */
	void setLanguage(String lang);
}
