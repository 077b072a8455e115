/*
 * Declares an empty final class with no members or behavior.
 */
package com.fenlerel.msdict.viewer;

public final class ViewerUtils
{
}
