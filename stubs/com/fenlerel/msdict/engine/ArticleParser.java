/*
 * Stand-in for the dictionary engine's article parser (outside code). Article markup is a small
 * HTML-like subset: <p>, <b>, <i>, <u>, <br/>, <a href="...">, <a name="...">, <img src="..."/>
 * and the entities &lt; &gt; &quot; &amp;.
 */
package com.fenlerel.msdict.engine;

import com.fenlerel.document.DocumentNode;
import com.fenlerel.document.TextAttributes;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ArticleParser
{
	static final Pattern ATTRIBUTE = Pattern.compile("(\\w+)=\"([^\"]*)\"");

	public static DocumentNode parse(String markup)
	{
		DocumentNode doc = DocumentNode.create(DocumentNode.DOCUMENT);
		Deque<DocumentNode> open = new ArrayDeque<DocumentNode>();
		open.push(doc);
		int pos = 0;
		while (pos < markup.length())
		{
			int tagStart = markup.indexOf('<', pos);
			if (tagStart < 0)
				tagStart = markup.length();
			String text = markup.substring(pos, tagStart).replace('\n', ' ');
			if (text.trim().length() > 0 || (text.length() > 0 && open.size() > 1))
				open.peek().addText(unescape(text));
			if (tagStart == markup.length())
				break;
			int tagEnd = markup.indexOf('>', tagStart);
			String tag = markup.substring(tagStart + 1, tagEnd).trim();
			pos = tagEnd + 1;
			if (tag.startsWith("/"))
			{
				if (open.size() > 1)
					open.pop();
				continue;
			}
			boolean selfClosing = tag.endsWith("/");
			if (selfClosing)
				tag = tag.substring(0, tag.length() - 1).trim();
			String name = tag.split("\\s")[0].toLowerCase();
			DocumentNode node = openTag(open.peek(), name, tag);
			if (node != null && !selfClosing)
				open.push(node);
		}
		return doc;
	}

	static DocumentNode openTag(DocumentNode parent, String name, String tag)
	{
		Matcher m = ATTRIBUTE.matcher(tag);
		String value = m.find() ? unescape(m.group(2)) : null;
		if (name.equals("p"))
			return parent.addChild(DocumentNode.PARAGRAPH);
		if (name.equals("br"))
		{
			parent.addText("\n");
			return null;
		}
		if (name.equals("img"))
		{
			parent.addChild(DocumentNode.IMAGE).setProperty(DocumentNode.TARGET, value);
			return null;
		}
		if (name.equals("a"))
		{
			DocumentNode node = parent.addChild(tag.contains("href=") ? DocumentNode.LINK : DocumentNode.ANCHOR);
			node.setProperty(DocumentNode.TARGET, value);
			return node;
		}
		TextAttributes attrs = new TextAttributes();
		if (name.equals("b") || name.equals("i"))
		{
			attrs.flags = 64;
			attrs.fontStyle = name.equals("b") ? 1 : 2;
		}
		else if (name.equals("u"))
		{
			attrs.flags = 8192;
			attrs.decoration = 1;
		}
		DocumentNode span = parent.addChild(DocumentNode.SPAN);
		span.setAttributes(attrs);
		return span;
	}

	static String unescape(String s)
	{
		return s.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&amp;", "&");
	}
}
