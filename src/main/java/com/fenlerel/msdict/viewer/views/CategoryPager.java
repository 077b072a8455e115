/*
 * A ViewPager whose reaction to swipes can be switched off while its pages stay in place.
 */
package com.fenlerel.msdict.viewer.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The pager of the category tabs; swiping between them can be turned off.
 */
public class CategoryPager extends ViewPager
{
	boolean swipesEnabled = true;

	public CategoryPager(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void setSwipesEnabled(boolean enabled)
	{
		swipesEnabled = enabled;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event)
	{
		// Short-circuits before ViewPager sees the event. With swipes off, the children keep every
		// touch and drags never move the pager.
		return swipesEnabled && super.onInterceptTouchEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		return swipesEnabled && super.onTouchEvent(event);
	}
}
