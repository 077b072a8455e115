/*
 * Stand-in for the engine's link query codec (outside code). A query is "key=value&..." with the
 * keys t (type), s (subtype), w (word or resource name), idx (entry index) and id (dictionary id);
 * a query without "=" is a word. A leading "/" is skipped, so a path parses the same way.
 */
package com.fenlerel.msdict.engine.remote.links;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

public class LinkCodec
{
	int type = -1;
	int subtype = 0;
	int index = -1;
	String word;
	String id;

	public boolean parse(String query)
	{
		if (query == null)
			return false;
		if (query.startsWith("/"))
			query = query.substring(1);
		if (query.length() == 0)
			return false;
		try
		{
			if (query.indexOf('=') < 0)
			{
				type = 2;
				word = decode(query);
				return true;
			}
			String[] pairs = query.split("&");
			for (int i = 0; i < pairs.length; i++)
			{
				int pos = pairs[i].indexOf('=');
				if (pos < 0)
					continue;
				String key = pairs[i].substring(0, pos);
				String value = decode(pairs[i].substring(pos + 1));
				if (key.equals("t"))
					type = Integer.parseInt(value);
				else if (key.equals("s"))
					subtype = Integer.parseInt(value);
				else if (key.equals("idx"))
					index = Integer.parseInt(value);
				else if (key.equals("w"))
					word = value;
				else if (key.equals("id"))
					id = value;
			}
			return true;
		}
		catch (NumberFormatException e)
		{
			return false;
		}
		catch (UnsupportedEncodingException e)
		{
			return false;
		}
	}

	public int getType()
	{
		return type;
	}

	public int getSubtype()
	{
		return subtype;
	}

	public int getIndex()
	{
		return index;
	}

	public String getWord()
	{
		return word;
	}

	public String getId()
	{
		return id;
	}

	public static String decode(String s) throws UnsupportedEncodingException
	{
		return URLDecoder.decode(s, "UTF-8");
	}

	public static String encode(String s)
	{
		try
		{
			return URLEncoder.encode(s, "UTF-8");
		}
		catch (UnsupportedEncodingException e)
		{
			throw new IllegalStateException(e);
		}
	}
}
