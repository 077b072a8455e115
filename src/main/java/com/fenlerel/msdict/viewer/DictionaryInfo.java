package com.fenlerel.msdict.viewer;

import com.fenlerel.msdict.engine.Dictionary;

/**
 * One dictionary of the configuration. Its id is the host of its links: getPath() is the link
 * prefix (//en) and getUrl() its own link (msdict://en). The entry count, headwords, restriction
 * and about text are known once the dictionary has been opened.
 */
public class DictionaryInfo
{
	final String id;
	final String name;
	final String title;
	final String language;
	final String database;
	volatile String[] headwords = new String[0];
	volatile boolean restricted;
	volatile String about;

	public DictionaryInfo(String id, String name, String title, String language, String database)
	{
		this.id = id;
		this.name = name;
		this.title = title;
		this.language = language;
		this.database = database;
	}

	public void setOpened(Dictionary dictionary)
	{
		String[] words = new String[dictionary.getEntryCount()];
		for (int i = 0; i < words.length; i++)
			words[i] = dictionary.getHeadword(i);
		headwords = words;
		restricted = Boolean.parseBoolean(dictionary.getHeader("restricted"));
		about = dictionary.getHeader("about");
	}

	public String getId()
	{
		return id;
	}

	public String getName()
	{
		return name;
	}

	public String getTitle()
	{
		return title;
	}

	public String getLanguage()
	{
		return language;
	}

	public String getDatabase()
	{
		return database;
	}

	public String getPath()
	{
		return "//" + id;
	}

	public String getUrl()
	{
		return "msdict:" + getPath();
	}

	public int getEntryCount()
	{
		return headwords.length;
	}

	public String getHeadword(int index)
	{
		return headwords[index];
	}

	public boolean isRestricted()
	{
		return restricted;
	}

	public String getAbout()
	{
		return about;
	}
}
