/*
 * Feeds HistoryFragment's list from the shared HistoryStore. Each call reads the count and the
 * row's display text from the store and formats that text with the app typeface.
 */
package com.fenlerel.msdict.viewer;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenlerel.msdict.viewer.text.TextFormatter;

class HistoryAdapter extends CategoryAdapter {

	final HistoryFragment owner;

	HistoryAdapter(HistoryFragment owner) {
		super();
		this.owner = owner;
	}

	@Override
	public int getCount() {
		// The count is read from the store on every call, so it always matches the store's current
		// size.
		HistoryStore store = HistoryStore.getInstance(owner
				.getActivity());
		return store.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The parent class builds or reuses the row view; only its text view is filled in here.
		View v = super.getView(position, convertView, parent);

		TextView text = (TextView) v.findViewById(ViewIds.text);
		Typeface typeFace = MSDictApp.getTypeface(this.owner.getActivity());
		String displayText = HistoryStore.getInstance(this.owner.getActivity())
				.get(position).getDisplayText();
		text.setText(TextFormatter.format(displayText, typeFace));

		return v;
	}
}
