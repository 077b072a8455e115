/*
 * When the search view reports that it has closed, closes the activity's search and returns false.
 */
package com.fenlerel.msdict.viewer;

import com.fenlerel.msdict.viewer.views.SearchViewCloseListener;

class HomeActionHandler implements SearchViewCloseListener
{
	final MainActivity activity;
	
	HomeActionHandler(MainActivity act)
	{
		activity = act;
	}
	
	@Override
	public boolean onClose()
	{
		activity.closeSearch();
		return false;
	}
}
