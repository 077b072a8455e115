/*
 * Runnable that opens the activity's search fragment whenever it is run.
 */
package com.fenlerel.msdict.viewer;

class UpdateRunnable implements Runnable
{
	final MainActivity activity;

	UpdateRunnable(MainActivity a)
	{
		activity = a;
	}

	@Override
	public void run()
	{
		activity.openSearchFragment();
	}
}
