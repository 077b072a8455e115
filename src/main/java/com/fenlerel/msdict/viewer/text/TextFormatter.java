package com.fenlerel.msdict.viewer.text;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Turns display texts, which may hold article markup, into text for titles and lists.
 */
public class TextFormatter
{
	public static String format(String text)
	{
		if (text == null)
			return null;
		return text.replaceAll("<[^>]*>", "").replace("&lt;", "<").replace("&gt;", ">")
				.replace("&quot;", "\"").replace("&amp;", "&");
	}

	/** The formatted text, drawn in the given typeface when there is one. */
	public static CharSequence format(String text, final Typeface typeface)
	{
		SpannableString result = new SpannableString(format(text));
		if (typeface != null)
		{
			result.setSpan(new MetricAffectingSpan()
			{
				@Override
				public void updateMeasureState(TextPaint paint)
				{
					paint.setTypeface(typeface);
				}

				@Override
				public void updateDrawState(TextPaint paint)
				{
					paint.setTypeface(typeface);
				}
			}, 0, result.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return result;
	}
}
