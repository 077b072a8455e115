package com.fenlerel.msdict.viewer;

/**
 * Told by AppSettings when the stored dictionaries changed, after a download.
 */
public interface NavigationHost
{
	void onStoreRefresh();
}
