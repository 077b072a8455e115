package com.fenlerel.msdict.viewer;

import android.graphics.Bitmap;

import com.fenlerel.document.Image;

/**
 * An image that is a bitmap already in memory.
 */
class BitmapImage implements Image
{
	final Bitmap bitmap;

	BitmapImage(Bitmap bitmap)
	{
		this.bitmap = bitmap;
	}

	@Override
	public int getWidth()
	{
		return bitmap.getWidth();
	}

	@Override
	public int getHeight()
	{
		return bitmap.getHeight();
	}
}
