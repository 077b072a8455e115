/*
 * Stand-in for the engine's link query builder (outside code): writes the query that LinkCodec reads.
 */
package com.fenlerel.msdict.engine.remote.links;

public class LinkBuilder
{
	int type = -1;
	int subtype = -1;
	int index = -1;
	String word;
	String id;

	public void setType(byte type)
	{
		this.type = type;
	}

	public void setSubtype(int subtype)
	{
		this.subtype = subtype;
	}

	public void setWord(String word)
	{
		this.word = word;
	}

	public void setIndex(int index)
	{
		this.index = index;
	}

	public void setId(String id)
	{
		this.id = id;
	}

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		if (type >= 0)
			sb.append("&t=").append(type);
		if (subtype >= 0)
			sb.append("&s=").append(subtype);
		if (index >= 0)
			sb.append("&idx=").append(index);
		if (word != null)
			sb.append("&w=").append(LinkCodec.encode(word));
		if (id != null)
			sb.append("&id=").append(LinkCodec.encode(id));
		return sb.length() > 0 ? sb.substring(1) : "";
	}
}
