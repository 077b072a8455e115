/*
 * Runs HistoryFragment's multi-select action mode. Creating the mode inflates the history context
 * menu, records the mode on the fragment and switches the adapter into selection mode. Destroying
 * the mode switches selection mode off. Delete is the only item it handles; it returns false for
 * all others.
 */
package com.fenlerel.msdict.viewer;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.AbsListView;

class HistoryMultiChoiceListener implements
		AbsListView.MultiChoiceModeListener {

	final HistoryFragment fragment;

	HistoryMultiChoiceListener(HistoryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
		if (item.getItemId() == ViewIds.deleteHistoryItem) {
			// Deletes every checked row, then finishes the mode, which in turn triggers
			// onDestroyActionMode.
			this.fragment.deleteSelected();
			mode.finish();
			return true;
		}

		return false;
	}

	@Override
	public boolean onCreateActionMode(ActionMode mode, Menu menu) {
		MenuInflater inflater = mode.getMenuInflater();
		inflater.inflate(MenuIds.history_context, menu);
		fragment.actionMode = mode;
		fragment.adapter.setSelectionMode(true);
		return true;
	}

	@Override
	public void onDestroyActionMode(ActionMode mode) {
		fragment.adapter.setSelectionMode(false);
	}

	@Override
	public void onItemCheckedStateChanged(ActionMode mode, int position,
			long id, boolean checked) {
	}

	@Override
	public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
		// If the inflated menu has an open item, it is hidden in this mode; a menu without one is
		// left as it is.
		MenuItem openItem = menu.findItem(ViewIds.openHistoryItem);
		if (openItem != null) {
			openItem.setVisible(false);
		}
		return true;
	}

}
