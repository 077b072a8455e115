package com.fenlerel.msdict.viewer;

import com.fenlerel.document.DocumentNode;

import java.util.Queue;
import java.util.Random;

/**
 * A random entry for the widget. When its article is loaded, preview holds the headword, the
 * article's first lines and the entry's link, and onPreviewReady is told.
 */
class PreviewTaskBase extends RandomEntryCallback
{
	static final int PREVIEW_LINES = 4;

	final ArticlePreviewService owner;
	final int indexOfTask;
	String[] preview;

	PreviewTaskBase(ArticlePreviewService service, int indexOfTask, DictionaryInfo[] dictionaries, Random random)
	{
		super(dictionaries, random);
		this.owner = service;
		this.indexOfTask = indexOfTask;
	}

	/** What was asked for: the dictionary the entry is to come from. */
	String getSpec()
	{
		return getRequestedPath();
	}

	Queue<PreviewResult> getQueue()
	{
		return owner.queue;
	}

	/** A preview matches an entry of the requested dictionary that is not blocked. */
	boolean matches(String[] candidate, String spec)
	{
		return candidate[2].startsWith(spec + "/") && isNotBlocked(candidate[2], owner);
	}

	@Override
	public void onLoaded(String headword, DocumentNode doc, String uri)
	{
		String[] lines = doc.getText().trim().split("\n+");
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < lines.length && i < PREVIEW_LINES; i++)
			text.append(i > 0 ? "\n" : "").append(lines[i].trim());
		preview = new String[] { headword, text.toString(), uri };
		onPreviewReady();
	}

	public void onPreviewReady()
	{
	}
}
