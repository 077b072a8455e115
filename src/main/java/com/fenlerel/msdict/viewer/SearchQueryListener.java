/*
 * Passes search view text to the activity's search fragment. Each text change updates the
 * fragment's query. A submit builds a dictionary link from the results adapter's base URL and a
 * word query, then opens it.
 */
package com.fenlerel.msdict.viewer;

import com.fenlerel.msdict.engine.remote.links.LinkBuilder;
import com.fenlerel.msdict.viewer.views.SearchViewQueryListener;

class SearchQueryListener implements SearchViewQueryListener
{
	final MainActivity activity;

	SearchQueryListener(MainActivity act)
	{
		activity = act;
	}

	@Override
	public boolean onQueryTextChange(String query)
	{
		if (activity.searchFragment != null)
			activity.searchFragment.setQuery(query);
		return true;
	}

	@Override
	public boolean onQueryTextSubmit(String query)
	{
		if (activity.searchFragment == null)
			return false;
		SearchResultsAdapter adapter = (SearchResultsAdapter)activity.searchFragment.getAdapter();
		String url = adapter.getBaseUrl();
		// With no search fragment or no base URL, a submit returns false and opens nothing.
		if (url == null)
			return false;
		LinkBuilder builder = new LinkBuilder();
		builder.setType((byte)2);
		builder.setWord(query);
		// The link is the base URL plus "?" plus the builder's text for type 2 and the typed word.
		url += "?" + builder.toString();
		activity.openDictionaryLink(null, url);
		return true;
	}
}
