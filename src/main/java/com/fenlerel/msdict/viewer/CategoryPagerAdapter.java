/*
 * Keeps a ViewPager of lazily created fragments and the action bar tabs in step, so choosing
 * either one moves the other. addTab records each tab's fragment class and arguments, and getItem
 * instantiates that fragment only when the pager asks for its position. A page change selects the
 * matching tab. A tab selection sets the pager page and empties the fragment back stack.
 * setPrimaryItem tracks the visible fragment and tells the activity about it. suppressTabSync
 * stops onTabSelected from moving the pager while setTabsEnabled reselects a tab itself.
 */
package com.fenlerel.msdict.viewer;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FixedFragmentStatePagerAdapter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;

import java.util.ArrayList;

/**
 * Pager adapter that keeps the action bar tabs and the view pager in sync.
 */
public class CategoryPagerAdapter extends FixedFragmentStatePagerAdapter
	implements ViewPager.OnPageChangeListener, ActionBar.TabListener
{
	final MainActivity activity;
	private final Context context;
	private final ActionBar actionBar;
	private final ViewPager pager;

	/**
	 * addTab appends to this list and to the action bar together, so a list index is both a page
	 * position and a tab index.
	 */
	private final ArrayList<TabInfo> tabs = new ArrayList<TabInfo>();
	Fragment currentFragment;
	boolean suppressTabSync = false;


	public CategoryPagerAdapter(
		MainActivity act, SherlockFragmentActivity activity, ViewPager pager)
	{
		super(activity.getSupportFragmentManager());
		this.activity = act;
		this.context = activity;
		this.actionBar = activity.getSupportActionBar();
		this.pager = pager;
		this.pager.setAdapter(this);
		// ViewPager keeps a single page change listener, so this call replaces any listener set
		// earlier.
		this.pager.setOnPageChangeListener(this);
	}

	Fragment getCurrentFragment()
	{
		return currentFragment;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
	{
	}

	@Override
	public void onPageSelected(int page)
	{
		// Tabs are selected only in tab mode; when tabs are disabled the bar is in standard mode
		// and has no tabs.
		if (actionBar.getNavigationMode() == ActionBar.NAVIGATION_MODE_TABS)
			actionBar.setSelectedNavigationItem(page);
	}

	/**
	 * Adds a tab to the pager adapter. The tab will be created when this
	 * adapter is paging to it.
	 *
	 * @param tab The tab that will be added.
	 * @param fragmentClass The fragment class that will be instantiated for
	 * this tab.
	 */
	public void addTab(ActionBar.Tab tab, Class fragmentClass, Bundle args)
	{
		TabInfo info = new TabInfo(this, fragmentClass, args);
		tab.setTag(info);
		tab.setTabListener(this);
		tabs.add(info);
		actionBar.addTab(tab);
		// Tells the pager that getCount has grown, so it can page to the new tab.
		notifyDataSetChanged();
	}

	void setTabsEnabled(boolean enabled)
	{
		if (!enabled)
			activity.getSupportActionBar().setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
		else
		{
			suppressTabSync = true;
			ActionBar bar = activity.getSupportActionBar();
			if (bar.getNavigationMode() != ActionBar.NAVIGATION_MODE_TABS)
			{
				bar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
			}
			// Turning on tab mode may leave a different tab selected. For example, the pager is on
			// page 2 while the bar reports 0; this selects tab 2, and the suppressed onTabSelected
			// leaves the pager where it is.
			if (bar.getSelectedNavigationIndex() != pager.getCurrentItem())
				bar.setSelectedNavigationItem(pager.getCurrentItem());
			suppressTabSync = false;
		}
	}

	@Override
	public void onPageScrollStateChanged(int state)
	{
	}

	@Override
	public int getCount()
	{
		return tabs.size();
	}

	@Override
	public Fragment getItem(int position)
	{
		TabInfo info = tabs.get(position);
		return Fragment.instantiate(context, info.fragmentClass.getName(), info.arguments);
	}

	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction)
	{
	}

	@Override
	public void onTabSelected(ActionBar.Tab selectedTab, FragmentTransaction fragmentTransaction)
	{
		// Tab selections are ignored until the activity is resumed, and while setTabsEnabled is
		// realigning the bar.
		if (!activity.isResumed() || suppressTabSync)
			return;
		int index = activity.getSupportActionBar().getSelectedNavigationIndex();
		// The page change is animated only when the activity is not in multi-pane layout.
		pager.setCurrentItem(index, !activity.multiPane);
		FragmentManager fragmentManager = activity.getSupportFragmentManager();
		// Popping up to and including the oldest entry empties the whole back stack.
		if (fragmentManager.getBackStackEntryCount() > 0)
		{
			int id = fragmentManager.getBackStackEntryAt(0).getId();
			fragmentManager.popBackStackImmediate(id, FragmentManager.POP_BACK_STACK_INCLUSIVE);
		}
	}

	@Override
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction)
	{
		// Leaving a tab finishes any running action mode and clears the activity's reference to
		// it.
		if (activity.actionMode != null)
			activity.actionMode.finish();
		activity.actionMode = null;
	}

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object)
	{
		super.setPrimaryItem(container, position, object);
		// This runs only when the primary fragment actually changes. updateLayoutPanes runs once,
		// the first time a fragment becomes primary, while currentFragment is still null.
		if (currentFragment != object)
		{
			boolean first = currentFragment == null;
			currentFragment = (Fragment)object;
			if (CategoryFragment.class.isInstance(object))
			{
				CategoryFragment catFragment = (CategoryFragment)object;
				catFragment.onShown();
				activity.updateCategoryBackground(catFragment);
			}
			if (first)
				activity.updateLayoutPanes();
		}
	}
}
