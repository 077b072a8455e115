/*
 * Opens the tapped history row by passing its position to HistoryFragment.openEntry, which marks
 * the entry current and follows its URI.
 */
package com.fenlerel.msdict.viewer;

import android.view.View;
import android.widget.AdapterView;

class HistoryItemClickListener implements AdapterView.OnItemClickListener {
	final HistoryFragment fragment;

	HistoryItemClickListener(HistoryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		fragment.openEntry(position);
	}
}
