package com.fenlerel.msdict.viewer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockFragment;

/**
 * A page of the category pager (history, bookmarks, contents, extras, word list), or a nested
 * page of one shown in a pane. It lists its adapter's rows; its header is the pointer at its
 * edge, highlighted while the details pane is shown beside it.
 */
public abstract class CategoryFragment extends SherlockFragment implements AdapterView.OnItemClickListener
{
	/**
	 * The pointer at the page's edge.
	 */
	static class Header
	{
		final View pointer;

		Header(View pointer)
		{
			this.pointer = pointer;
		}

		void setHighlighted(boolean highlighted)
		{
			pointer.setVisibility(highlighted ? View.VISIBLE : View.INVISIBLE);
		}
	}

	boolean active = false;

	public CategoryFragment()
	{
		setHasOptionsMenu(true);
	}

	public abstract CategoryAdapter getAdapter();

	/** The plain list page; HistoryFragment has a layout of its own. */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.category_list, container, false);
		ListView list = (ListView) view.findViewById(android.R.id.list);
		list.setEmptyView(view.findViewById(android.R.id.empty));
		list.setAdapter(getAdapter());
		list.setOnItemClickListener(this);
		return view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
	}

	boolean isActive()
	{
		return active;
	}

	void setActive(boolean active)
	{
		this.active = active;
	}

	/** Marks the row of the entry now shown in the details pane. */
	void selectUri(String uri)
	{
		if (getActivity() == null)
			return;
		getAdapter().setSelectedPosition(-1);
		selectByUri(uri);
		getAdapter().refresh();
	}

	public void selectByUri(String uri)
	{
	}

	/** Became the pager's current page; in two panes with none shown beside it, the newest entry opens. */
	void onShown()
	{
		active = true;
		if (getActivity() != null && ((CategoryListener) getActivity()).shouldHideCategory(this))
			openMostRecent();
	}

	protected void openMostRecent()
	{
	}

	/** A tab's own page, as against a nested page made for a link. */
	boolean isAtRoot()
	{
		return getArguments() == null;
	}

	public boolean isEmpty()
	{
		return getAdapter().isEmpty();
	}

	Header getHeader()
	{
		View pointer = getView() == null ? null : getView().findViewById(R.id.category_pointer);
		return pointer == null ? null : new Header(pointer);
	}

	DetailListener getDetailListener()
	{
		return (DetailListener) getActivity();
	}
}
