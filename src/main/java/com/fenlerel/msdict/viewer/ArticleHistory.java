package com.fenlerel.msdict.viewer;

import java.util.ArrayList;
import java.util.List;

/**
 * The back history of an article view: links with their scroll offsets and a current position.
 */
class ArticleHistory
{
	final List<String> urls = new ArrayList<String>();
	final List<Integer> offsets = new ArrayList<Integer>();
	int current = -1;

	/** Drops the entries after the current one, then appends the link as the current entry. */
	void add(String url)
	{
		commit();
		urls.add(url);
		offsets.add(0);
		current = urls.size() - 1;
	}

	/** Drops the entries after the current one, so the current entry is the last. */
	void commit()
	{
		while (urls.size() > current + 1)
		{
			urls.remove(urls.size() - 1);
			offsets.remove(offsets.size() - 1);
		}
	}

	void setOffset(int offset)
	{
		if (current >= 0)
			offsets.set(current, offset);
	}

	int size()
	{
		return urls.size();
	}

	String getUrl(int index)
	{
		return urls.get(index);
	}

	int getOffset(int index)
	{
		return offsets.get(index);
	}

	String currentUrl()
	{
		return current >= 0 ? urls.get(current) : null;
	}

	int currentOffset()
	{
		return current >= 0 ? offsets.get(current) : 0;
	}

	boolean canGoBack()
	{
		return current > 0;
	}

	void goBack()
	{
		if (current > 0)
			current--;
	}
}
