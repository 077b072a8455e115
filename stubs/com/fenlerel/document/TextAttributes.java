/*
 * Stand-in for the engine's text attributes (outside code). flags says which fields are set:
 * 2 margins, 64 font style (1 bold, 2 italic), 512 colour, 8192 decoration (1 underline).
 */
package com.fenlerel.document;

public class TextAttributes
{
	public int flags;
	public int topMargin;
	public int leftMargin;
	public int rightMargin;
	public int bottomMargin;
	public int color;
	public int fontStyle;
	public int decoration;
}
