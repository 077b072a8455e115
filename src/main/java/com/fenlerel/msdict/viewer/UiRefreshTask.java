/*
 * Runs on the UI thread after UiRefreshPoster hands it over, calling updateAds with false.
 */
package com.fenlerel.msdict.viewer;

class UiRefreshTask implements Runnable
{
	final UiRefreshPoster owner;

	UiRefreshTask(UiRefreshPoster o)
	{
		owner = o;
	}

	@Override
	public void run()
	{
		owner.activity.updateAds(false);
	}
}
