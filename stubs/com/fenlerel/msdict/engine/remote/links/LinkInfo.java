/*
 * Stand-in for the engine's parsed link information (outside code). Types: 1 contents (subtype 0
 * a contents level), 2 named entry or image, 3 sound, 4 raw content.
 */
package com.fenlerel.msdict.engine.remote.links;

public class LinkInfo
{
	final LinkCodec codec = new LinkCodec();

	public static LinkInfo parse(String query)
	{
		LinkInfo info = new LinkInfo();
		info.codec.parse(query);
		return info;
	}

	public int getType()
	{
		return codec.getType();
	}

	public int getSubtype()
	{
		return codec.getSubtype();
	}

	public int getIndex()
	{
		return codec.getIndex();
	}

	public String getWord()
	{
		return codec.getWord();
	}

	public String getId()
	{
		return codec.getId();
	}

	public static boolean isArticleLink(String link)
	{
		return parse(Link.parse(link).getQuery()).getType() == 4;
	}

	public static boolean isAudioLink(String link)
	{
		return parse(Link.parse(link).getQuery()).getType() == 3;
	}
}
