/*
 * Holds a bitmap, or, for an image not loaded yet, only its source link, with a size stored for
 * the cache; the missing image has size 0. While not loaded or after release, getBitmap, getWidth
 * and getHeight fall back to the static missing image, or to null and 0 if none was set.
 */
package com.fenlerel.msdict.viewer;

import android.graphics.Bitmap;

import com.fenlerel.document.Image;

/**
 * An image of the ResourceCache. One made from its source link alone is not loaded yet; until it
 * is, it shows as the shared missing image.
 */
public class CachedImage implements Image
{
	static CachedImage missing;

	Object data;
	int width;
	int height;
	int size;
	boolean valid;
	final String source;

	CachedImage(Bitmap bitmap, int width, int height, int size, String source)
	{
		this.data = bitmap;
		this.width = width;
		this.height = height;
		this.size = size;
		this.source = source;
		this.valid = true;
	}

	CachedImage(String source)
	{
		this.source = source;
	}

	static CachedImage getMissing()
	{
		return missing;
	}

	static void setMissing(Bitmap bitmap, int width, int height)
	{
		missing = new CachedImage(bitmap, width, height, 0, null);
	}

	boolean isLoaded()
	{
		// Both must hold: release clears data and valid, and a link-only image has no data.
		return valid && data != null;
	}

	String getSource()
	{
		return source;
	}

	Object getBitmap()
	{
		if (isLoaded())
			return data;
		return missing == null ? null : missing.data;
	}

	@Override
	public int getWidth()
	{
		return isLoaded() ? width : (missing == null ? 0 : missing.width);
	}

	@Override
	public int getHeight()
	{
		return isLoaded() ? height : (missing == null ? 0 : missing.height);
	}

	int getSize()
	{
		return size;
	}

	void setData(Object data)
	{
		this.data = data;
	}

	void setWidth(int width)
	{
		this.width = width;
	}

	void setHeight(int height)
	{
		this.height = height;
	}

	void setSize(int size)
	{
		this.size = size;
	}

	void setValid(boolean valid)
	{
		this.valid = valid;
	}

	/**
	 * Width and height stay, but reads of an unloaded image use the missing image's values.
	 */
	void release()
	{
		data = null;
		valid = false;
		size = 0;
	}
}
