/*
 * Shows one contents level: it asks the dictionary for a link (the first dictionary's top level
 * when there are no arguments) and lists the returned document's children. Each child's text
 * becomes a title and its target a link, and levels are marked with a triangle. A tap opens the
 * target, whether a level or an entry, through the detail listener.
 */
package com.fenlerel.msdict.viewer;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.fenlerel.document.DocumentNode;
import com.fenlerel.msdict.engine.remote.links.Link;
import com.fenlerel.msdict.engine.remote.links.LinkInfo;
import com.fenlerel.msdict.viewer.core.ContentTask;
import com.fenlerel.msdict.viewer.settings.AppSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * The Contents tab, or one level of the contents as a nested page. The dictionary gives a level
 * as a document of links: to the levels below it, and to entries.
 */
public class TocFragment extends CategoryFragment
{
	final List<String> titles = new ArrayList<String>();
	final List<String> targets = new ArrayList<String>();

	final CategoryAdapter adapter = new CategoryAdapter()
	{
		@Override
		public int getCount()
		{
			return titles.size();
		}

		@Override
		CharSequence getText(int position)
		{
			// isLevel tells level links, built by contentsLink with type 1 and subtype 0, from
			// entry links.
			return isLevel(targets.get(position)) ? "\u25B8 " + titles.get(position) : titles.get(position);
		}
	};

	public static TocFragment create(String link)
	{
		TocFragment fragment = new TocFragment();
		Bundle args = new Bundle();
		args.putString("link", link);
		fragment.setArguments(args);
		return fragment;
	}

	static boolean isLevel(String link)
	{
		LinkInfo info = LinkInfo.parse(Link.parse(link).getPath());
		return info.getType() == 1 && info.getSubtype() == 0;
	}

	@Override
	public CategoryAdapter getAdapter()
	{
		return adapter;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		AppSettings settings = AppSettings.getInstance(getActivity());
		// The tab has no arguments and shows the first dictionary's level 0; nested pages are made
		// by create with their own level link.
		String link = getArguments() == null ? AppSettings.contentsLink(settings.getDictionaries()[0], 0)
				: getArguments().getString("link");
		settings.add(new ContentTask(link)
		{
			@Override
			public void onLoaded(String title, DocumentNode level, String uri)
			{
				// Titles and targets are appended in matching order, so a position indexes both
				// lists.
				for (int i = 0; i < level.getChildCount(); i++)
				{
					DocumentNode node = level.getChild(i);
					titles.add(node.getText());
					targets.add(node.getProperty(DocumentNode.TARGET));
				}
				adapter.refresh();
			}
		});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		getDetailListener().openDictionaryLink(this, targets.get(position));
	}
}
