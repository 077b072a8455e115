/*
 * Runnable that closes the activity's search whenever it is run.
 */
package com.fenlerel.msdict.viewer;

class LayoutRefreshRunnable implements Runnable
{
	final MainActivity activity;

	LayoutRefreshRunnable(MainActivity a)
	{
		activity = a;
	}

	@Override
	public void run()
	{
		activity.closeSearch();
	}
}
