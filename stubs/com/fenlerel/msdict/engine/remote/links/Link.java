/*
 * Stand-in for the engine's link type (outside code): [scheme:][//host][/path][?query][#fragment],
 * with a null getter for an absent part.
 */
package com.fenlerel.msdict.engine.remote.links;

public class Link
{
	String scheme;
	String host;
	String path;
	String query;
	String fragment;

	public static Link parse(String s)
	{
		Link link = new Link();
		if (s == null)
			return link;
		int pos = s.indexOf('#');
		if (pos >= 0)
		{
			link.fragment = s.substring(pos + 1);
			s = s.substring(0, pos);
		}
		pos = s.indexOf('?');
		if (pos >= 0)
		{
			link.query = s.substring(pos + 1);
			s = s.substring(0, pos);
		}
		pos = s.indexOf(':');
		int slash = s.indexOf('/');
		if (pos > 0 && (slash < 0 || pos < slash))
		{
			link.scheme = s.substring(0, pos);
			s = s.substring(pos + 1);
		}
		if (s.startsWith("//"))
		{
			int end = s.indexOf('/', 2);
			if (end < 0)
				end = s.length();
			link.host = s.substring(2, end);
			s = s.substring(end);
		}
		if (s.length() > 0)
			link.path = s;
		return link;
	}

	/** Resolves rel against base the way relative URIs are resolved. */
	public static Link parse(Link base, String rel)
	{
		Link link = parse(rel);
		if (base == null || link.scheme != null)
			return link;
		link.scheme = base.scheme;
		if (link.host != null)
			return link;
		link.host = base.host;
		if (link.path == null)
		{
			link.path = base.path;
			if (link.query == null)
				link.query = base.query;
		}
		else if (!link.path.startsWith("/"))
		{
			String dir = base.path == null ? "/" : base.path.substring(0, base.path.lastIndexOf('/') + 1);
			link.path = dir + link.path;
		}
		return link;
	}

	public String getScheme()
	{
		return scheme;
	}

	public String getHost()
	{
		return host;
	}

	public String getPath()
	{
		return path;
	}

	public String getQuery()
	{
		return query;
	}

	public String getFragment()
	{
		return fragment;
	}

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		if (scheme != null)
			sb.append(scheme).append(':');
		if (host != null)
			sb.append("//").append(host);
		if (path != null)
			sb.append(path);
		if (query != null)
			sb.append('?').append(query);
		if (fragment != null)
			sb.append('#').append(fragment);
		return sb.toString();
	}
}
