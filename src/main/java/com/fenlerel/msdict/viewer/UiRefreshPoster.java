/*
 * Runnable that can start on any thread and moves to the UI thread to run a UiRefreshTask.
 */
package com.fenlerel.msdict.viewer;

class UiRefreshPoster implements Runnable
{
	final MainActivity activity;

	UiRefreshPoster(MainActivity act)
	{
		activity = act;
	}

	@Override
	public void run()
	{
		activity.runOnUiThread(new UiRefreshTask(this));
	}
}
