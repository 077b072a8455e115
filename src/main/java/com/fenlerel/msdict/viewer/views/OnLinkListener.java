package com.fenlerel.msdict.viewer.views;

/**
 * Told of the links tapped in an ArticleView and of the words looked up from its text.
 */
public interface OnLinkListener
{
	void onLinkClicked(String link);

	/** dictionary names the dictionary to search, or null for the current one. */
	void onWordLookup(String word, String dictionary);
}
