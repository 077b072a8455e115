package com.fenlerel.msdict.viewer;

/**
 * Marks an activity that hosts the viewer's themed screens.
 */
public interface ThemeHost
{
}
