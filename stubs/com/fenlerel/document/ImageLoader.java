/*
 * Stand-in for the engine's image source (outside code): gives the picture named in a document.
 */
package com.fenlerel.document;

public interface ImageLoader
{
	Image getImage(String url);
}
