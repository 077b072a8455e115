/*
 * Lists headword search results for either the Word list tab or a search overlay. Arguments set by
 * create() mark the overlay, give its left padding and set its first query; a fragment with no
 * arguments is the tab. Every query, mode or dictionary change goes through
 * adapter.controller.search. A tapped row is turned into a by-word link for its dictionary and
 * handed to the detail listener.
 */
package com.fenlerel.msdict.viewer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import com.fenlerel.msdict.engine.remote.links.LinkBuilder;
import com.fenlerel.msdict.viewer.settings.AppSettings;

/**
 * The Word list tab, and the search overlay made by create(). Its spinners choose the filter mode
 * and the dictionary searched; a tapped result opens its entry.
 */
public class SearchFragment extends CategoryFragment
{
	SearchResultsAdapter adapter;
	/**
	 * Kept non-null, so every search call passes text even before any query is set.
	 */
	String query = "";

	/** Without a menu of its own, adding it leaves the action bar's menu, and the search item, alone. */
	public SearchFragment()
	{
		setHasOptionsMenu(false);
	}

	/**
	 * The presence of arguments is what makes the fragment an overlay; x becomes the view's left
	 * padding.
	 */
	public static SearchFragment create(String query, int x)
	{
		SearchFragment fragment = new SearchFragment();
		Bundle args = new Bundle();
		args.putString("query", query);
		args.putInt("x", x);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public CategoryAdapter getAdapter()
	{
		return adapter;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		AppSettings settings = AppSettings.getInstance(getActivity());
		// listAll is true only without arguments, so the tab lists every entry until a search
		// narrows it, while the overlay starts empty. The adapter exists before super.onCreate
		// runs, so getAdapter already returns it during that call.
		adapter = new SearchResultsAdapter(settings.getDictionaries()[0], getArguments() == null);
		if (getArguments() != null)
			query = getArguments().getString("query");
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.search_results_fragment, container, false);
		if (getArguments() != null)
			view.setPadding(getArguments().getInt("x"), 0, 0, 0);
		ListView list = (ListView) view.findViewById(android.R.id.list);
		list.setAdapter(adapter);
		list.setOnItemClickListener(this);

		final DictionaryInfo[] dictionaries = AppSettings.getInstance(getActivity()).getDictionaries();
		String[] titles = new String[dictionaries.length];
		for (int i = 0; i < titles.length; i++)
			titles[i] = dictionaries[i].getTitle();
		Spinner dictionarySpinner = (Spinner) view.findViewById(R.id.search_dictionary);
		dictionarySpinner.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, titles));
		dictionarySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
		{
			@Override
			public void onItemSelected(AdapterView<?> parent, View v, int position, long id)
			{
				// A new dictionary reruns the current query against it and tells the host the
				// language to search in.
				adapter.setDictionary(dictionaries[position], query);
				((SearchListener) getActivity()).setLanguage(dictionaries[position].getLanguage());
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent)
			{
			}
		});
		((Spinner) view.findViewById(R.id.search_mode)).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
		{
			@Override
			public void onItemSelected(AdapterView<?> parent, View v, int position, long id)
			{
				// The spinner position is used directly as the SearchProvider mode, so the spinner
				// items must stay in the order first letters, keyword, fuzzy, wildcard.
				adapter.controller.setMode(position);
				adapter.controller.search(query);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent)
			{
			}
		});
		// Fills the list for the initial query as soon as the view exists.
		adapter.controller.search(query);
		return view;
	}

	void setQuery(String query)
	{
		// Null becomes "". Before onCreate the adapter is null, so the query is only stored and is
		// searched when the view is created.
		this.query = query == null ? "" : query;
		if (adapter != null)
			adapter.controller.search(this.query);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		LinkBuilder builder = new LinkBuilder();
		builder.setType((byte) 2);
		// The link names the entry by headword, not by index, so execute finds it with
		// dictionary.find.
		builder.setWord(adapter.dictionary.getHeadword(adapter.getEntryIndex(position)));
		getDetailListener().openDictionaryLink(this, adapter.getBaseUrl() + "?" + builder);
	}

	/** An overlay taken away by Back tells the host that search is closed. */
	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		// isRemoving limits the callback to an actual removal, such as Back, not a view being torn
		// down while the fragment stays.
		if (isActive() && isRemoving() && getActivity() != null)
			((SearchListener) getActivity()).onSearchClosed();
	}
}
