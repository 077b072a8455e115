/*
 * Runs its controller's provider once, with the controller's current mode and results vector, then
 * tells the controller's sink the search finished. Once cancelled or finished, running it again
 * does nothing.
 */
package com.fenlerel.msdict.viewer;

/**
 * One debounced search, posted by its SearchController.
 */
class SearchTask implements Runnable
{
	final SearchController controller;
	final String text;
	boolean finished = false;
	boolean cancelled = false;

	SearchTask(SearchController controller, String text)
	{
		this.controller = controller;
		this.text = text;
	}

	@Override
	public void run()
	{
		if (cancelled || finished)
			return;
		controller.provider.search(text, controller.mode, controller.results);
		finished = true;
		controller.sink.onSearchFinished();
	}

	boolean isFinished()
	{
		return finished;
	}

	void cancel()
	{
		cancelled = true;
	}
}
