/*
 * Immutable record for one pager tab: the fragment class to instantiate, its arguments, and the
 * adapter that owns it.
 */
package com.fenlerel.msdict.viewer;

import android.os.Bundle;

final class TabInfo
{
	final CategoryPagerAdapter adapter;
	final Class fragmentClass;
	final Bundle arguments;

	TabInfo(CategoryPagerAdapter adapter, Class fragmentClass, Bundle args)
	{
		this.adapter = adapter;
		this.fragmentClass = fragmentClass;
		this.arguments = args;
	}
}
