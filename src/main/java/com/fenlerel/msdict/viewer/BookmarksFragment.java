/*
 * rows parses a folder's value, addRow appends one line and removeRow rewrites the whole value.
 * The page parses its folder again for every count and row, and it refreshes on any change to the
 * file between onStart and onStop. Folders are made by the new-folder item, which writes the
 * folder's key and a row in its parent; entries from elsewhere are filed through showAddDialog.
 */
package com.fenlerel.msdict.viewer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The Bookmarks tab, or one folder of it as a nested page. A folder is a //bookmarks/ link; the
 * bookmarks preferences hold, under each folder's link, its rows as "title TAB link" lines, where
 * a row whose link is a //bookmarks/ link is a subfolder.
 */
public class BookmarksFragment extends CategoryFragment
		implements SharedPreferences.OnSharedPreferenceChangeListener, AdapterView.OnItemLongClickListener
{
	static final String ROOT = "//bookmarks/";

	final CategoryAdapter adapter = new CategoryAdapter()
	{
		@Override
		public int getCount()
		{
			// A detached page has no context to read from, so it lists nothing.
			return getActivity() == null ? 0 : rows(getActivity(), getFolder()).size();
		}

		@Override
		CharSequence getText(int position)
		{
			String[] row = rows(getActivity(), getFolder()).get(position);
			// Folder rows get a triangle mark before the title.
			return row[1].startsWith(ROOT) ? "\u25B8 " + row[0] : row[0];
		}
	};

	public static BookmarksFragment create(String uri)
	{
		BookmarksFragment fragment = new BookmarksFragment();
		Bundle args = new Bundle();
		args.putString("uri", uri);
		fragment.setArguments(args);
		return fragment;
	}

	/** The link itself when it is a bookmarks link; anything else throws. */
	public static String toUri(String link)
	{
		if (link == null || !link.startsWith(ROOT))
			throw new IllegalArgumentException("not a bookmarks link: " + link);
		return link;
	}

	static SharedPreferences preferences(Context context)
	{
		return context.getSharedPreferences("bookmarks", Context.MODE_PRIVATE);
	}

	static List<String[]> rows(Context context, String folder)
	{
		List<String[]> rows = new ArrayList<String[]>();
		// An empty or missing value splits to one empty line and gives no rows. A line is kept
		// only when its tab comes after at least one character, and it is split at the first tab:
		// "Pets\t//bookmarks/pets" gives the title Pets with a folder link, while "\t//en/cat" is
		// dropped.
		for (String line : preferences(context).getString(folder, "").split("\n"))
			if (line.indexOf('\t') > 0)
				rows.add(line.split("\t", 2));
		return rows;
	}

	static void addRow(Context context, String folder, String title, String uri)
	{
		String value = preferences(context).getString(folder, "");
		// Duplicates are not checked. commit writes at once, which fires the change listener of a
		// started page.
		preferences(context).edit().putString(folder, value + title + "\t" + uri + "\n").commit();
	}

	static void removeRow(Context context, String folder, int position)
	{
		// The value is rebuilt from the parsed rows, so lines that rows drops are not written
		// back.
		List<String[]> rows = rows(context, folder);
		String[] row = rows.remove(position);
		StringBuilder value = new StringBuilder();
		for (String[] r : rows)
			value.append(r[0]).append('\t').append(r[1]).append('\n');
		SharedPreferences.Editor editor = preferences(context).edit().putString(folder, value.toString());
		// Removing a folder row also drops that folder's own key, and only that one key.
		if (row[1].startsWith(ROOT))
			editor.remove(row[1]);
		editor.commit();
	}

	/** Asks for a folder, then adds the entry there. */
	static void showAddDialog(final Activity activity, final String title, final String uri)
	{
		final List<String> folders = new ArrayList<String>();
		folders.add(ROOT);
		// Every key is a folder, so the list is the root followed by all other folders in the
		// map's iteration order.
		for (String key : preferences(activity).getAll().keySet())
			if (!key.equals(ROOT))
				folders.add(key);
		String[] names = new String[folders.size()];
		names[0] = activity.getString(R.string.bookmarks_root);
		for (int i = 1; i < names.length; i++)
			names[i] = folders.get(i).substring(ROOT.length());
		new AlertDialog.Builder(activity)
				.setTitle(R.string.title_edit_bookmark)
				.setItems(names, new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						addRow(activity, folders.get(which), title, uri);
					}
				})
				.show();
	}

	String getFolder()
	{
		// A tab page has no arguments and shows the root; a nested page was made by create with
		// its folder link.
		return getArguments() == null ? ROOT : getArguments().getString("uri");
	}

	@Override
	public CategoryAdapter getAdapter()
	{
		return adapter;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		((ListView) getView().findViewById(android.R.id.list)).setOnItemLongClickListener(this);
	}

	@Override
	public void onStart()
	{
		super.onStart();
		// Registered only while started and paired with onStop; the refresh picks up changes made
		// while the page was stopped.
		preferences(getActivity()).registerOnSharedPreferenceChangeListener(this);
		adapter.refresh();
	}

	@Override
	public void onStop()
	{
		preferences(getActivity()).unregisterOnSharedPreferenceChangeListener(this);
		super.onStop();
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences prefs, String key)
	{
		adapter.refresh();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// Folder rows pass their bookmarks link through the same call as article rows.
		getDetailListener().openDictionaryLink(this, rows(getActivity(), getFolder()).get(position)[1]);
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id)
	{
		new AlertDialog.Builder(getActivity())
				.setTitle(R.string.title_remove_bookmark)
				.setMessage(rows(getActivity(), getFolder()).get(position)[0])
				.setPositiveButton(R.string.btn_remove_bookmark, new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						// Removes by the long-pressed position, parsing the rows again when the
						// removal is confirmed.
						removeRow(getActivity(), getFolder(), position);
					}
				})
				.setNegativeButton(R.string.btn_cancel, null)
				.show();
		// Returning true consumes the long press, so no item click follows.
		return true;
	}

	@Override
	public void selectByUri(String uri)
	{
		List<String[]> rows = rows(getActivity(), getFolder());
		for (int i = 0; i < rows.size(); i++)
			if (rows.get(i)[1].equals(uri))
				adapter.setSelectedPosition(i);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
	{
		inflater.inflate(MenuIds.bookmarks, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		if (item.getItemId() != R.id.new_folder)
			return super.onOptionsItemSelected(item);
		final EditText name = new EditText(getActivity());
		new AlertDialog.Builder(getActivity())
				.setTitle(R.string.title_new_folder)
				.setView(name)
				.setPositiveButton(R.string.btn_ok, new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						String folder = name.getText().toString().trim();
						String parent = getFolder();
						// The root ends with a slash and nested folders do not: "pets" under the
						// root gives "//bookmarks/pets", and "toys" inside it gives
						// "//bookmarks/pets/toys".
						String uri = parent + (parent.endsWith("/") ? "" : "/") + folder;
						// A blank name, or one that already exists as a key, does nothing.
						if (folder.length() > 0 && !preferences(getActivity()).contains(uri))
						{
							// The empty key is written first, so showAddDialog lists the folder
							// even before it has rows; then its row goes into the parent.
							preferences(getActivity()).edit().putString(uri, "").commit();
							addRow(getActivity(), parent, folder, uri);
						}
					}
				})
				.setNegativeButton(R.string.btn_cancel, null)
				.show();
		return true;
	}
}
