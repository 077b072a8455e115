/*
 * Stand-in for the document model of the dictionary engine (outside code): a tree of typed nodes
 * with text, text attributes and numbered properties.
 */
package com.fenlerel.document;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DocumentNode
{
	public static final int DOCUMENT = 0;
	public static final int PARAGRAPH = 1;
	public static final int TEXT = 2;
	public static final int SPAN = 3;
	public static final int LINK = 7;
	public static final int IMAGE = 8;
	public static final int ANCHOR = 9;
	public static final int BLOCK = 12;

	/** Property 1: a link's target, an image's source or an anchor's name. */
	public static final int TARGET = 1;

	final int type;
	String text;
	TextAttributes attributes;
	final List<DocumentNode> children = new ArrayList<DocumentNode>();
	final Map<Integer, String> properties = new HashMap<Integer, String>();

	DocumentNode(int type)
	{
		this.type = type;
	}

	public static DocumentNode create(int type)
	{
		return new DocumentNode(type);
	}

	public DocumentNode addChild(int type)
	{
		DocumentNode child = new DocumentNode(type);
		children.add(child);
		return child;
	}

	public void addText(String value)
	{
		addChild(TEXT).text = value;
	}

	public int getType()
	{
		return type;
	}

	public int getChildCount()
	{
		return children.size();
	}

	public DocumentNode getChild(int index)
	{
		return children.get(index);
	}

	public void setAttributes(TextAttributes attributes)
	{
		this.attributes = attributes;
	}

	public TextAttributes getAttributes()
	{
		return attributes;
	}

	public void setProperty(int key, String value)
	{
		properties.put(key, value);
	}

	public String getProperty(int key)
	{
		return properties.get(key);
	}

	/** The text of a text node, or all the text below any other node, paragraphs on lines of their own. */
	public String getText()
	{
		if (type == TEXT)
			return text;
		StringBuilder sb = new StringBuilder();
		for (DocumentNode child : children)
		{
			String part = child.getText();
			if (part != null)
				sb.append(part);
			if (child.type == PARAGRAPH || child.type == BLOCK)
				sb.append('\n');
		}
		return sb.toString();
	}
}
