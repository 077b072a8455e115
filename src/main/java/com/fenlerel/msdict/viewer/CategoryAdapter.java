package com.fenlerel.msdict.viewer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Rows of a category page, each a text view with the id ViewIds.text. The row of the selected
 * position is highlighted, except in selection mode, where the list's own checks show.
 */
public abstract class CategoryAdapter extends BaseAdapter
{
	boolean selectionMode = false;
	int selectedPosition = -1;

	void setSelectionMode(boolean selectionMode)
	{
		this.selectionMode = selectionMode;
		refresh();
	}

	void setSelectedPosition(int position)
	{
		selectedPosition = position;
	}

	void refresh()
	{
		notifyDataSetChanged();
	}

	/** The row's text; null leaves it to the subclass. */
	CharSequence getText(int position)
	{
		return null;
	}

	@Override
	public Object getItem(int position)
	{
		return getText(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View v = convertView;
		if (v == null)
			v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, parent, false);
		v.setBackgroundColor(!selectionMode && position == selectedPosition ? 0xFFBBDEFB : 0);
		CharSequence text = getText(position);
		if (text != null)
			((TextView) v.findViewById(ViewIds.text)).setText(text);
		return v;
	}
}
