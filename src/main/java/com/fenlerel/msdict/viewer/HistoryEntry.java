/*
 * Holds one history item: the link it opens, the text shown for it and the store it belongs to.
 */
package com.fenlerel.msdict.viewer;

/**
 * One visited entry of the HistoryStore.
 */
public class HistoryEntry
{
	final HistoryStore store;
	final String uri;
	final String displayText;

	HistoryEntry(HistoryStore store, String uri, String displayText)
	{
		this.store = store;
		this.uri = uri;
		this.displayText = displayText;
	}

	public String getUri()
	{
		return uri;
	}

	public String getDisplayText()
	{
		return displayText;
	}
}
