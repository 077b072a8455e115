/*
 * Builds a Controller on the article view in onCreateView, seeded with the saved state so the back
 * history survives recreation. It then hands the controller any link asked for earlier through
 * loadWord. Going back, bookmarking and state saving all go through that controller. The bookmark
 * item files the current headword and link through BookmarksFragment.showAddDialog.
 */
package com.fenlerel.msdict.viewer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.fenlerel.document.DocumentNode;
import com.fenlerel.msdict.viewer.views.ArticleView;

/**
 * The details pane's article page. Its controller keeps the article's own back history, which is
 * saved with the fragment; each document shown is reported to the DetailListener.
 */
public class DetailFragment extends SherlockFragment
{
	/**
	 * Reports every document it shows.
	 */
	class Controller extends ArticleController
	{
		Controller(ArticleView view, Bundle restoreState)
		{
			super(view, restoreState);
		}

		@Override
		void showDocument(DocumentNode doc)
		{
			super.showDocument(doc);
			// A detached fragment reports nothing.
			if (getActivity() != null)
				((DetailListener) getActivity()).showEntry(getCurrentHeadword(), currentArticleUrl(), true);
		}
	}

	ArticleController controller;
	String pendingLink;

	public DetailFragment()
	{
		// The fragment always has an arguments bundle, even when it is made without one.
		setArguments(new Bundle());
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.article, container, false);
		controller = new Controller((ArticleView) view.findViewById(R.id.article_view), savedInstanceState);
		// The pending link opens after the restored state is in place.
		if (pendingLink != null)
			controller.openArticle(pendingLink);
		pendingLink = null;
		return view;
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		// The controller is null when the view was never created, and then nothing of the article
		// is saved.
		if (controller != null)
			controller.saveState(outState);
	}

	/** Opens the link, at once or as soon as the view exists. */
	void loadWord(String link)
	{
		if (controller == null)
			pendingLink = link;
		else
			controller.openArticle(link);
	}

	boolean canGoBack()
	{
		return controller != null && controller.canGoBack();
	}

	void goBack()
	{
		// Needs a controller: call only after canGoBack is true.
		controller.goBack();
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
	{
		inflater.inflate(MenuIds.article, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Without a current headword, the item falls through to the default handling.
		if (item.getItemId() == R.id.add_bookmark && controller.getCurrentHeadword() != null)
		{
			BookmarksFragment.showAddDialog(getActivity(), controller.getCurrentHeadword(), controller.currentArticleUrl());
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
