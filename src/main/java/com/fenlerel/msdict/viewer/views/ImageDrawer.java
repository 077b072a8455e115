package com.fenlerel.msdict.viewer.views;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.fenlerel.document.Image;

/**
 * Draws the images that an ArticleView places in its text.
 */
public interface ImageDrawer
{
	void drawImage(Canvas canvas, Paint paint, int x, int y, Image image);
}
