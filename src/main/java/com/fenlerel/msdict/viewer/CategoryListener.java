package com.fenlerel.msdict.viewer;

/**
 * The host of the category fragments.
 */
public interface CategoryListener
{
	boolean shouldHideCategory(CategoryFragment category);
}
