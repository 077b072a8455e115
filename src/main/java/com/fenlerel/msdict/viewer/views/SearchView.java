/*
 * The action-bar search field rebuilds its hint from the last hint given and the language whenever
 * either of them changes.
 */
package com.fenlerel.msdict.viewer.views;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

/**
 * The search field of the action bar. Its hint names the language being searched.
 */
public class SearchView extends android.widget.SearchView
{
	Activity searchActivity;
	CharSequence baseHint;
	String language;

	public SearchView(Context context)
	{
		super(context);
	}

	public SearchView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void setSearchActivity(Activity activity)
	{
		searchActivity = activity;
	}

	@Override
	public void setQueryHint(CharSequence hint)
	{
		baseHint = hint;
		updateHint();
	}

	public void setLanguage(String lang)
	{
		language = lang;
		updateHint();
	}

	void updateHint()
	{
		String hint = baseHint == null ? "" : baseHint.toString();
		// For example, the hint Search with the language English shows Search (English). A null
		// language shows the hint alone, and a null hint counts as an empty string.
		super.setQueryHint(language == null ? hint : hint + " (" + language + ")");
	}
}
