/*
 * Serves the about-screen images by name and paints them. getImage matches a name without regard
 * to case, decodes the matching drawable resource, and shrinks it to a width cap taken from the
 * display when the object is built. drawImage later paints the resulting BitmapImage onto a
 * canvas. A name that matches nothing still gets an image: a blank strip one pixel high.
 */
package com.fenlerel.msdict.viewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.Display;

import com.fenlerel.document.Image;
import com.fenlerel.document.ImageLoader;
import com.fenlerel.msdict.viewer.views.ImageDrawer;

import java.util.Arrays;

public class AboutImageProvider implements ImageLoader, ImageDrawer
{
	Context context;
	int maxWidth;
	int height;
	
	
	public AboutImageProvider(Context ctx, Display display)
	{
		context = ctx.getApplicationContext();
		// The width cap is four fifths of the display width, in integer math. For example, a 720
		// px wide display gives 576.
		maxWidth = display.getWidth() * 4 / 5;
		height = display.getHeight();
	}
	
	@Override
	public Image getImage(String url)
	{
		if (url.equalsIgnoreCase("Cambridge"))
			return loadAboutBitmap(DrawableIds.cambridge_about);
		if (url.equalsIgnoreCase("Collins"))
			return loadAboutBitmap(DrawableIds.collins_about);
		if (url.equalsIgnoreCase("WordNet"))
			return loadAboutBitmap(DrawableIds.wn_about);
		if (url.equalsIgnoreCase("Duden"))
			return loadAboutBitmap(DrawableIds.duden_about);
		if (url.equalsIgnoreCase("Catalana"))
			return loadAboutBitmap(DrawableIds.catalana_about);
		if (url.equalsIgnoreCase("Vox"))
			return loadAboutBitmap(DrawableIds.vox_about);
		if (url.equalsIgnoreCase("Handmark"))
			return loadAboutBitmap(DrawableIds.about);

		// Unknown names get a blank one pixel high strip
		int width = 320;
		if (width > maxWidth)
			width = maxWidth;
		int []empty = new int[width];
		// The alpha byte of 0xFFFFFF is zero, so each pixel of the strip is fully transparent in
		// ARGB_8888.
		Arrays.fill(empty, 0xFFFFFF);
		Bitmap bitmap = Bitmap.createBitmap(empty, width, 1, Bitmap.Config.ARGB_8888);
		return new BitmapImage(bitmap);			
	}
	
	BitmapImage loadAboutBitmap(int id)
	{
		Bitmap map = BitmapFactory.decodeResource(context.getResources(), id);
		// Images are only ever scaled down, keeping their aspect ratio. For example, an 800x200
		// image with a cap of 576 becomes 576x144, since 200*576/800 = 144. The multiply comes
		// before the divide to keep precision.
		if (map.getWidth() > maxWidth)
		{
			int scaledHeight = map.getHeight() * maxWidth / map.getWidth();
			map = Bitmap.createScaledBitmap(map, maxWidth, scaledHeight, true);
		}
		return new BitmapImage(map); 
	}

	@Override
	public void drawImage(Canvas canvas, Paint paint, int x, int y,
			Image image)
	{
		// The cast assumes the image came from getImage here; any other Image type throws
		// ClassCastException.
		BitmapImage img = (BitmapImage)image;
		canvas.drawBitmap(img.bitmap, x, y, paint);
	}
}
