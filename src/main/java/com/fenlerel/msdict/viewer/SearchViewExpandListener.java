/*
 * Responds when the search menu item expands or collapses. On Ice Cream Sandwich and later it
 * first forwards the event to the search view. In every case it then posts the activity's open or
 * close task to run later on the view's thread. Returning true lets the change go ahead.
 */
package com.fenlerel.msdict.viewer;

import android.os.Build;

import com.actionbarsherlock.view.MenuItem;

class SearchViewExpandListener implements MenuItem.OnActionExpandListener
{
	final MainActivity activity;
	
	SearchViewExpandListener(MainActivity act)
	{
		activity = act;
	}

	@Override
	public boolean onMenuItemActionCollapse(MenuItem menuItem)
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
			activity.searchView.onActionViewCollapsed();
		activity.searchView.post(activity.closeSearchTask);
		return true;
	}
	
	@Override
	public boolean onMenuItemActionExpand(MenuItem menuItem)
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
			activity.searchView.onActionViewExpanded();
		activity.searchView.post(activity.openSearchTask);
		return true;
	}
}
