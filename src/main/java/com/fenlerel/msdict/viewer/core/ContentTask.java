package com.fenlerel.msdict.viewer.core;

import android.content.Context;
import android.content.res.Resources;

import com.fenlerel.document.DocumentNode;
import com.fenlerel.msdict.engine.remote.links.Link;
import com.fenlerel.msdict.viewer.DictionaryInfo;

import java.io.InputStream;

/**
 * A request to a dictionary, run by AppSettings.add off the UI thread. onOpened runs on that
 * thread once the dictionary is open; every other callback runs on the UI thread, and none after
 * the task is removed.
 */
public class ContentTask
{
	/** The opened dictionary's own link, such as msdict://en. */
	protected String dictionaryUrl;

	final String url;
	DictionaryInfo dictionary;
	Context context;
	volatile boolean cancelled = false;

	public ContentTask(String url)
	{
		this.url = url;
	}

	/** The link to load once the dictionary is open; null loads nothing. */
	public String getUrl()
	{
		return url;
	}

	/** The dictionary part of the requested link, such as //en, or null for the default one. */
	public String getRequestedPath()
	{
		String host = Link.parse(url).getHost();
		return host == null ? null : "//" + host;
	}

	public DictionaryInfo getDictionary()
	{
		return dictionary;
	}

	public Resources getResources()
	{
		return context.getResources();
	}

	/** Called by AppSettings when the dictionary has been opened. */
	public void open(Context context, DictionaryInfo info)
	{
		this.context = context;
		dictionary = info;
		dictionaryUrl = info == null ? null : info.getUrl();
	}

	public void cancel()
	{
		cancelled = true;
	}

	public boolean isCancelled()
	{
		return cancelled;
	}

	public void onOpened()
	{
	}

	/** The configuration has been loaded. */
	public void onReload()
	{
	}

	/** An entry, or a contents level, was loaded: its display text, document and link. */
	public void onLoaded(String headword, DocumentNode doc, String uri)
	{
	}

	/** Raw content; null after setWord when the word was not found. */
	public void onContent(String content)
	{
	}

	public void setWord(String word)
	{
	}

	public void onError(Throwable t)
	{
	}

	public void playAudio(String contentType, int mediaType, InputStream stream)
	{
	}

	/** A named resource, such as an image, that the link asked for. */
	public void onResource(String contentType, InputStream stream)
	{
	}
}
