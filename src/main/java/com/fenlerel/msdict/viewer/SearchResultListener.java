package com.fenlerel.msdict.viewer;

/**
 * Told as the results of a SearchController change.
 */
public interface SearchResultListener
{
	void onResultsCleared();

	void onSearchFinished();
}
