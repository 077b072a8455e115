/*
 * Stand-in for the dictionary engine's database reader (outside code). A database is one UTF-8
 * text file: "key: value" header lines (id, name, title, language, restricted, about), then
 * sections that each start with a line "== entry HEADWORD", "== resource NAME CONTENT-TYPE"
 * (base64 lines follow) or "== contents" (one line a node, two spaces of indent a level; a node
 * without children names an entry).
 */
package com.fenlerel.msdict.engine;

import android.util.Base64;

import com.fenlerel.document.DocumentNode;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Dictionary
{
	public static class Contents
	{
		public final String title;
		public final int index;
		public final List<Contents> children = new ArrayList<Contents>();

		Contents(String title, int index)
		{
			this.title = title;
			this.index = index;
		}
	}

	final Map<String, String> header = new HashMap<String, String>();
	final List<String> headwords = new ArrayList<String>();
	final List<String> articles = new ArrayList<String>();
	final Map<String, String> resourceTypes = new HashMap<String, String>();
	final Map<String, byte[]> resources = new HashMap<String, byte[]>();
	final List<Contents> contents = new ArrayList<Contents>();

	public static Dictionary read(InputStream in) throws IOException
	{
		Dictionary dict = new Dictionary();
		BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
		Contents root = new Contents(null, 0);
		dict.contents.add(root);
		List<Contents> levels = new ArrayList<Contents>();
		levels.add(root);
		String section = null;
		String name = null;
		StringBuilder body = new StringBuilder();
		String line;
		while ((line = reader.readLine()) != null)
		{
			if (line.startsWith("== "))
			{
				dict.endSection(section, name, body);
				String[] parts = line.substring(3).trim().split(" ", 2);
				section = parts[0];
				name = parts.length > 1 ? parts[1] : null;
				body.setLength(0);
			}
			else if (section == null)
			{
				int pos = line.indexOf(':');
				if (pos > 0)
					dict.header.put(line.substring(0, pos).trim(), line.substring(pos + 1).trim());
			}
			else if (section.equals("contents"))
			{
				if (line.trim().length() == 0)
					continue;
				int depth = (line.length() - line.replaceAll("^ +", "").length()) / 2;
				while (levels.size() > depth + 1)
					levels.remove(levels.size() - 1);
				Contents node = new Contents(line.trim(), dict.contents.size());
				levels.get(levels.size() - 1).children.add(node);
				dict.contents.add(node);
				levels.add(node);
			}
			else
				body.append(line).append('\n');
		}
		dict.endSection(section, name, body);
		return dict;
	}

	void endSection(String section, String name, StringBuilder body)
	{
		if ("entry".equals(section))
		{
			headwords.add(name);
			articles.add(body.toString());
		}
		else if ("resource".equals(section))
		{
			String[] parts = name.split(" ");
			resourceTypes.put(parts[0], parts.length > 1 ? parts[1] : "application/octet-stream");
			resources.put(parts[0], Base64.decode(body.toString(), Base64.DEFAULT));
		}
	}

	public String getHeader(String key)
	{
		return header.get(key);
	}

	public int getEntryCount()
	{
		return headwords.size();
	}

	public String getHeadword(int index)
	{
		return headwords.get(index);
	}

	/** The index of the entry with this headword, case ignored, or -1. */
	public int find(String word)
	{
		for (int i = 0; i < headwords.size(); i++)
			if (headwords.get(i).equalsIgnoreCase(word))
				return i;
		return -1;
	}

	public DocumentNode getArticle(int index)
	{
		return ArticleParser.parse(articles.get(index));
	}

	public String getResourceType(String name)
	{
		return resourceTypes.get(name);
	}

	public byte[] getResource(String name)
	{
		return resources.get(name);
	}

	/** Contents node by index; 0 is the root, the others are numbered in file order. */
	public Contents getContents(int index)
	{
		return index >= 0 && index < contents.size() ? contents.get(index) : null;
	}
}
