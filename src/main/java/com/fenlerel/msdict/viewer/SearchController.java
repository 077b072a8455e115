/*
 * Debounces searches and keeps their result positions. search cancels any pending task, clears the
 * results and posts a new SearchTask to run 500 ms later on the handler's thread. A non-null
 * pendingSearch means results are in use: setMode, setQuery and reset drop it, while abort cancels
 * it but keeps it. The sink is told when results are cleared and when a search finishes.
 */
package com.fenlerel.msdict.viewer;

import android.os.Handler;

import java.util.Vector;

public class SearchController {

	SearchTask pendingSearch;
	Vector<Integer> results = new Vector<Integer>();
	Handler handler;
	String currentQuery;
	SearchResultListener sink;
	SearchProvider provider;
	int mode;

	public SearchController(SearchProvider provider, SearchResultListener sink, int initialMode) {
		// The no-argument Handler binds to the Looper of the thread that builds the controller, so
		// that thread must have one, as the main thread does.
		this.handler = new Handler();
		this.currentQuery = null;
		this.provider = provider;
		this.sink = sink;
		this.mode = initialMode;
	}

	public int size() {
		// -1 means no search has been started since the last reset, mode change or new query.
		return pendingSearch != null ? results.size() : -1;
	}

	public void setMode(int mode) {
		if (this.mode != mode) {
			this.mode = mode;
			results.clear();

			if (pendingSearch != null) {
				handler.removeCallbacks(pendingSearch);
			}

			pendingSearch = null;
		}
	}

	public void setQuery(String query) {
		currentQuery = query;
		results.clear();

		if (pendingSearch != null) {
			handler.removeCallbacks(pendingSearch);
		}

		pendingSearch = null;
	}

	public int resultAt(int pos) {
		// With no search running, or past the end of the results, a position maps to itself:
		// resultAt(7) is 7 when pendingSearch is null.
		return pendingSearch != null && pos < results.size() ? results.get(pos) : pos;
	}

	public void search(String text) {
		text = text.trim();

		if (pendingSearch != null) {
			handler.removeCallbacks(pendingSearch);
			pendingSearch = null;
		}

		// Mode 3 treats a lone "*" like an empty query.
		if (currentQuery != null
				|| (text.length() != 0 && (mode != 3 || !text
						.equals("*")))) {
			results.removeAllElements();

			sink.onResultsCleared();

			pendingSearch = new SearchTask(this, text);
			// A new search within 500 ms removes this post first, so only the latest text runs.
			handler.postDelayed(pendingSearch, 500);
		} else {
			// An empty query with no current query just clears the results and reports finished,
			// without posting a task.
			sink.onResultsCleared();
			sink.onSearchFinished();
		}
	}

	public boolean resumePending() {
		boolean result = false;
		if (pendingSearch != null && !pendingSearch.isFinished()) {
			handler.removeCallbacks(pendingSearch);
			// Reposts with no delay so an unfinished task runs right away.
			handler.post(pendingSearch);
			result = true;
		}

		return result;
	}

	public void reset() {
		if (pendingSearch != null) {
			handler.removeCallbacks(pendingSearch);
			results.removeAllElements();
			pendingSearch = null;

			sink.onResultsCleared();
			sink.onSearchFinished();
		}
	}

	public void abort() {
		if (pendingSearch != null) {
			handler.removeCallbacks(pendingSearch);
			pendingSearch.cancel();

			// pendingSearch is kept, so size and resultAt go on reporting the results gathered so
			// far.
			sink.onSearchFinished();
		}
	}

	public boolean isSearching() {
		return (pendingSearch != null && !pendingSearch.isFinished());
	}
}
