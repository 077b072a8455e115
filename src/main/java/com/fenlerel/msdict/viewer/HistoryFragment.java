/*
 * Shows the browsing history kept in HistoryStore and lets the user open, delete or clear entries.
 * Each edit changes the shared store and then saves it to the history preferences. While the
 * fragment is started, a preferences listener reacts to changes there by refreshing the adapter
 * and the empty-text view. On Honeycomb and later, rows are selected through a multi-choice action
 * mode handled by HistoryMultiChoiceListener. Earlier versions use a long-press context menu that
 * offers open and delete.
 */
package com.fenlerel.msdict.viewer;

import android.annotation.TargetApi;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.fenlerel.msdict.viewer.text.TextFormatter;

import java.util.ArrayList;

@TargetApi(android.os.Build.VERSION_CODES.HONEYCOMB)
public class HistoryFragment extends CategoryFragment {

	HistoryAdapter adapter = new HistoryAdapter(this);
	/**
	 * Registered only between onStart and onStop, so no refresh runs while the fragment is
	 * stopped.
	 */
	SharedPreferences.OnSharedPreferenceChangeListener prefsListener;
	/**
	 * Set by HistoryMultiChoiceListener when the action mode is created.
	 */
	ActionMode actionMode;

	public HistoryFragment() {
		super();

		prefsListener = new HistoryPrefsListener(this);

	}

	/**
	 * Needs the fragment's view, so it only works after onCreateView; onStart and
	 * HistoryPrefsListener call it.
	 */
	void refreshEmptyState() {
		adapter.refresh();

		// Set or unset the text to show when the list is empty.
		View view = this.getView();
		View emptyText = view.findViewById(android.R.id.empty);
		if (adapter.isEmpty()) {
			emptyText.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE, rather than GONE, keeps the empty text's layout space.
			emptyText.setVisibility(View.INVISIBLE);
		}
	}

	protected void openEntry(int position) {
		// The hosting activity must implement DetailListener, or this cast throws
		// ClassCastException.
		DetailListener listener = (DetailListener) this.getActivity();
		HistoryStore store = HistoryStore.getInstance(this.getActivity());
		// Once this index is current, a later HistoryStore.add for the same URI returns without
		// moving or duplicating the entry.
		store.setCurrentIndex(position);
		listener.openDictionaryLink(this, store.get(position).getUri());
	}

	void deleteSelected() {
		ListView list = (ListView) getView().findViewById(android.R.id.list);
		// Checked positions are collected first, in ascending order, because removing rows during
		// the scan would shift the indexes the list reports.
		ArrayList<Integer> toDelete = new ArrayList<Integer>();
		for (int ix = 0 ; ix < list.getAdapter().getCount() ; ix++) {
			if (list.isItemChecked(ix)) {
				toDelete.add(ix);
			}
		}

		HistoryStore store = HistoryStore.getInstance(getActivity());
		int offset = 0;
		// Each earlier removal shifts later entries down by one, and offset makes up for it. With
		// rows 1 and 3 checked, index 1 is removed first, then 3 + (-1) = 2, which was originally
		// row 3.
		for (int ix = 0 ; ix < toDelete.size() ; ix++) {
			store.remove(toDelete.get(ix) + offset);
			offset--;
		}

		// Saving changes the history preferences, and the preferences listener then refreshes the
		// list.
		store.save(this.getActivity());
	}

	@Override
	public void selectByUri(String url) {
		HistoryStore store = HistoryStore.getInstance(this.getActivity());
		// Selects the first entry whose URI equals url; if none match, the selection is left
		// unchanged.
		for (int ix = 0; ix < store.size(); ix++) {
			if (store.get(ix).getUri().equals(url)) {
				getAdapter().setSelectedPosition(ix);
				break;
			}
		}
	}

	@Override
	public boolean isEmpty() {
		HistoryStore store = HistoryStore.getInstance(this.getActivity());
		return store.size() == 0;
	}

	@Override
	public CategoryAdapter getAdapter() {
		return adapter;
	}

	@Override
	protected void openMostRecent() {
		HistoryStore store = HistoryStore.getInstance(getActivity());
		if (store.size() > 0) {
			// Index 0 is the newest entry, since HistoryStore.add inserts at the front.
			openEntry(0);
		}
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// When isActive is false, the item is passed on untouched to the default handling.
		if (!this.isActive()) {
			return super.onContextItemSelected(item);
		}
		// info.position indexes the store directly, since the adapter's rows map one to one onto
		// store entries.
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item
				.getMenuInfo();
		if (item.getItemId() == ViewIds.deleteHistoryItem) {
			HistoryStore store = HistoryStore
					.getInstance(this.getActivity());
			store.remove(info.position);
			store.save(this.getActivity());
			return true;
		} else if (item.getItemId() == ViewIds.openHistoryItem) {
			this.openEntry(info.position);
			return true;
		}
		return super.onContextItemSelected(item);
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View view,
			ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, view, menuInfo);
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
		Typeface typeFace = MSDictApp.getTypeface(this.getActivity());
		menu.setHeaderTitle(TextFormatter.format(
				HistoryStore.getInstance(this.getActivity()).get(info.position).getDisplayText(), typeFace));
		menu.add(0, ViewIds.openHistoryItem, 0, StringIds.menu_open_article);
		menu.add(0, ViewIds.deleteHistoryItem, 0,
				StringIds.menu_remove_from_history);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(MenuIds.history, menu);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view = inflater.inflate(LayoutIds.history, container, false);
		ListView list = (ListView) view.findViewById(android.R.id.list);
		list.setOnItemClickListener(new HistoryItemClickListener(this));
		list.setAdapter(adapter);
		// Multi-choice modal mode and its listener exist only from Honeycomb on; earlier versions
		// fall back to a context menu registered on the list.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);
			list.setMultiChoiceModeListener(new HistoryMultiChoiceListener(this));
		}
		else {
			registerForContextMenu(list);
		}

		return view;
	}

	@Override
	public boolean onOptionsItemSelected(
			com.actionbarsherlock.view.MenuItem item) {
		boolean val = false;
		if (item.getItemId() == ViewIds.clear_history) {
			HistoryStore store = HistoryStore.getInstance(this.getActivity());
			store.clear();
			store.save(this.getActivity());
			val = true;
		} else {
			val = super.onOptionsItemSelected(item);
		}
		return val;
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		HistoryStore store = HistoryStore.getInstance(this.getActivity());
		com.actionbarsherlock.view.MenuItem clearHistory = menu.findItem(ViewIds.clear_history);
		// Clear is enabled only while the store holds at least one entry.
		clearHistory.setEnabled(store.size() > 0);

		super.onPrepareOptionsMenu(menu);
	}

	@Override
	public void onStart() {
		super.onStart();
		MSDictApp.getHistoryPreferences(getActivity())
				.registerOnSharedPreferenceChangeListener(prefsListener);
		// Refreshes once on start to pick up store changes made while the listener was
		// unregistered.
		this.refreshEmptyState();
	}

	@Override
	public void onStop() {
		// Unregistered before super.onStop, the reverse of the order used in onStart.
		MSDictApp.getHistoryPreferences(getActivity())
				.unregisterOnSharedPreferenceChangeListener(prefsListener);
		super.onStop();
	}
}
