package com.fenlerel.msdict.viewer.views;

/**
 * Query listener of the viewer's SearchView.
 */
public interface SearchViewQueryListener extends android.widget.SearchView.OnQueryTextListener
{
}
