package com.fenlerel.msdict.viewer.views;

/**
 * Close listener of the viewer's SearchView.
 */
public interface SearchViewCloseListener extends android.widget.SearchView.OnCloseListener
{
}
