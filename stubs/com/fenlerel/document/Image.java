/*
 * Stand-in for the engine's image type (outside code): a picture placed in a document.
 */
package com.fenlerel.document;

public interface Image
{
	int getWidth();

	int getHeight();
}
