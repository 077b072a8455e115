/*
 * Builds one spannable string from a DocumentNode tree in a depth-first walk in append. The walk
 * records anchor offsets in the inner DocView and lays spans for links, images, styles and colour
 * over the range each node's children produced. The string goes into the DocView, which is the
 * ScrollView's only child. Scroll state is kept as a character offset: scrollToOffset turns it
 * into a pixel position through the text layout, and onScrollChanged turns user scrolls back into
 * an offset, with the scrolling flag keeping the two from overwriting each other. The image loader
 * and expanded are read during the walk, so they must be set before setDocument.
 */
package com.fenlerel.msdict.viewer.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ReplacementSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fenlerel.document.DocumentNode;
import com.fenlerel.document.Image;
import com.fenlerel.document.ImageLoader;
import com.fenlerel.document.TextAttributes;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows a DocumentNode tree as styled text: paragraphs, bold, italic, underline and colour, links
 * that tell the OnLinkListener, and images from the ImageLoader drawn by the ImageDrawer. Offsets
 * are character offsets into the text: anchors are found as offsets, and the scroll position is
 * the offset of the first line shown. A long press looks up the selected word, or the word
 * pressed.
 */
public class ArticleView extends ScrollView
{
	/**
	 * The text of the article.
	 */
	public class DocView extends TextView
	{
		/**
		 * Maps each anchor name to the offset where the anchor's content starts. A repeated name
		 * keeps the last offset put, and clear empties the map before each new document.
		 */
		final Map<String, Integer> anchors = new HashMap<String, Integer>();
		/**
		 * The offset is stored even while there is no layout, so getScrollPosition can return it
		 * before the text is laid out.
		 */
		int scrollOffset = 0;
		/**
		 * Offset under the last finger-down, or -1 before any touch landed on laid-out text.
		 * lookUpSelection falls back to it when nothing is selected.
		 */
		int touchOffset = -1;

		DocView(Context context)
		{
			super(context);
			setTextColor(0xFF000000);
			setOnLongClickListener(new View.OnLongClickListener()
			{
				@Override
				public boolean onLongClick(View v)
				{
					// When lookUpSelection returns false the long press is reported as unhandled.
					return lookUpSelection();
				}
			});
		}

		public int findAnchor(String name)
		{
			Integer offset = anchors.get(name);
			// An unknown name gives -1, which is not a valid offset.
			return offset == null ? -1 : offset;
		}

		public int getScrollPosition()
		{
			return scrollOffset;
		}

		@Override
		public boolean onTouchEvent(MotionEvent event)
		{
			// Only ACTION_DOWN is recorded, and only once there is a layout, because
			// getOffsetForPosition needs one. The event still goes on to TextView, so links and
			// selection keep working.
			if (event.getAction() == MotionEvent.ACTION_DOWN && getLayout() != null)
				touchOffset = getOffsetForPosition(event.getX(), event.getY());
			return super.onTouchEvent(event);
		}
	}

	class LinkSpan extends ClickableSpan
	{
		final String target;

		LinkSpan(String target)
		{
			this.target = target;
		}

		@Override
		public void onClick(View widget)
		{
			// Checks interactive as well as the listener, so a click that still reaches the span
			// after setInteractive(false) does nothing.
			if (interactive && linkListener != null)
				linkListener.onLinkClicked(target);
		}
	}

	class ImageSpan extends ReplacementSpan
	{
		final Image image;

		ImageSpan(Image image)
		{
			this.image = image;
		}

		@Override
		public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm)
		{
			if (fm != null)
			{
				// An ascent of minus the image height makes the line tall enough for the whole
				// image above the baseline, and a zero descent leaves nothing below it. For
				// example, a 32-pixel-high image makes the line reach at least 32 pixels above its
				// baseline.
				fm.ascent = fm.top = -image.getHeight();
				fm.descent = fm.bottom = 0;
			}
			// The width is the horizontal space the placeholder character takes in the line.
			return image.getWidth();
		}

		@Override
		public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
				int bottom, Paint paint)
		{
			// y is the baseline, so y minus the height is the top edge that puts the image's
			// bottom on the baseline, which matches getSize. With no drawer, the measured space
			// stays blank.
			if (imageDrawer != null)
				imageDrawer.drawImage(canvas, paint, (int) x, y - image.getHeight(), image);
		}
	}

	final DocView docView;
	ImageLoader imageLoader;
	ImageDrawer imageDrawer;
	OnLinkListener linkListener;
	/**
	 * Read by append while a document is built, so a change only affects the next setDocument.
	 */
	boolean expanded = true;
	boolean interactive = true;
	/**
	 * True only while scrollToOffset runs its own scrollTo.
	 */
	boolean scrolling = false;

	public ArticleView(Context context)
	{
		this(context, null);
	}

	public ArticleView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		docView = new DocView(context);
		docView.setMovementMethod(LinkMovementMethod.getInstance());
		addView(docView);
	}

	public DocView getDocView()
	{
		return docView;
	}

	public void setImageLoader(ImageLoader loader)
	{
		imageLoader = loader;
	}

	public void setImageDrawer(ImageDrawer drawer)
	{
		imageDrawer = drawer;
	}

	public void setOnLinkListener(OnLinkListener listener)
	{
		linkListener = listener;
	}

	/** Expanded articles leave a blank line after each paragraph; compact ones do not. */
	public void setExpanded(boolean expanded)
	{
		this.expanded = expanded;
	}

	/** Links only work in an interactive view. */
	public void setInteractive(boolean interactive)
	{
		this.interactive = interactive;
		// Without a movement method, taps never reach the LinkSpans at all.
		docView.setMovementMethod(interactive ? LinkMovementMethod.getInstance() : null);
	}

	public void clear()
	{
		docView.anchors.clear();
		docView.setText("");
		// Also resets the stored offset to 0, so an empty view reports 0 from getScrollOffset.
		scrollToOffset(0);
	}

	public void setDocument(DocumentNode doc)
	{
		clear();
		if (doc == null)
			return;
		TextAttributes attrs = doc.getAttributes();
		// The document's margins become padding only when flags has the 2 bit set. Otherwise the
		// padding is reset to zero, so padding from an earlier document does not carry over.
		if (attrs != null && (attrs.flags & 2) != 0)
			docView.setPadding(attrs.leftMargin, attrs.topMargin, attrs.rightMargin, attrs.bottomMargin);
		else
			docView.setPadding(0, 0, 0, 0);
		SpannableStringBuilder text = new SpannableStringBuilder();
		append(text, doc);
		// SPANNABLE keeps the text a Spannable, which hideSelection and the selection reads in
		// lookUpSelection rely on.
		docView.setText(text, TextView.BufferType.SPANNABLE);
	}

	/** Lays the text out again, so that images that have since loaded take their size. */
	public void refresh()
	{
		docView.setText(docView.getText(), TextView.BufferType.SPANNABLE);
	}

	void append(SpannableStringBuilder text, DocumentNode node)
	{
		int type = node.getType();
		int start = text.length();
		// Text nodes append their text and return, so their own attributes get no spans; styling
		// comes from the enclosing nodes.
		if (type == DocumentNode.TEXT)
		{
			text.append(node.getText());
			return;
		}
		if (type == DocumentNode.IMAGE)
		{
			// An image the loader cannot supply at this moment leaves no character at all. refresh
			// only lays out the existing text again, so it never adds such an image later.
			Image image = imageLoader == null ? null : imageLoader.getImage(node.getProperty(DocumentNode.TARGET));
			if (image != null)
			{
				// A single object replacement character carries the ImageSpan, which measures and
				// draws the image in its place.
				text.append('\uFFFC');
				text.setSpan(new ImageSpan(image), start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			return;
		}
		if (type == DocumentNode.ANCHOR)
			docView.anchors.put(node.getProperty(DocumentNode.TARGET), start);
		boolean paragraph = type == DocumentNode.PARAGRAPH || type == DocumentNode.BLOCK;
		// A paragraph or block that does not start at the very beginning or right after a newline
		// gets a newline first, and start moves past it so no span covers it. For example, after
		// "a", a paragraph holding "b" gives a, newline, b, then two newlines when expanded.
		if (paragraph && start > 0 && text.charAt(start - 1) != '\n')
		{
			text.append('\n');
			start++;
		}
		for (int i = 0; i < node.getChildCount(); i++)
			append(text, node.getChild(i));
		int end = text.length();
		// A link with no content gets no span.
		if (type == DocumentNode.LINK && end > start)
			text.setSpan(new LinkSpan(node.getProperty(DocumentNode.TARGET)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		applyAttributes(text, node.getAttributes(), start, end);
		// The closing newlines are appended after the spans are set, so styles and links end at
		// the paragraph's last character.
		if (paragraph)
			text.append(expanded ? "\n\n" : "\n");
	}

	void applyAttributes(SpannableStringBuilder text, TextAttributes attrs, int start, int end)
	{
		if (attrs == null || end <= start)
			return;
		// Bit 1 of fontStyle gives bold and bit 2 gives italic. For example, 3 gives BOLD |
		// ITALIC, and 0 adds no span.
		if ((attrs.flags & 64) != 0 && attrs.fontStyle != 0)
		{
			int style = ((attrs.fontStyle & 1) != 0 ? Typeface.BOLD : 0) | ((attrs.fontStyle & 2) != 0 ? Typeface.ITALIC : 0);
			text.setSpan(new StyleSpan(style), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		if ((attrs.flags & 512) != 0)
			text.setSpan(new ForegroundColorSpan(0xFF000000 | attrs.color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		if ((attrs.flags & 8192) != 0 && (attrs.decoration & 1) != 0)
			text.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
	}

	public int getScrollOffset()
	{
		return docView.getScrollPosition();
	}

	/** Scrolls the line holding this offset to the top. */
	public void scrollToOffset(int offset)
	{
		docView.scrollOffset = offset;
		Layout layout = docView.getLayout();
		if (layout != null)
		{
			// The flag stops onScrollChanged, which scrollTo calls, from replacing the exact
			// offset with the start of its line. For example, offset 120 in a line starting at 100
			// stays 120.
			scrolling = true;
			// The top padding is added because line tops are measured from the top of the text,
			// which sits inside the DocView's padding.
			scrollTo(0, docView.getPaddingTop() + layout.getLineTop(layout.getLineForOffset(offset)));
			scrolling = false;
		}
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt)
	{
		super.onScrollChanged(l, t, oldl, oldt);
		Layout layout = docView.getLayout();
		if (!scrolling && layout != null)
			docView.scrollOffset = layout.getLineStart(layout.getLineForVertical(Math.max(0, t - docView.getPaddingTop())));
	}

	public void hideSelection()
	{
		// Before the first setText with SPANNABLE the text may not be a Spannable, and then there
		// is no selection to remove.
		if (docView.getText() instanceof Spannable)
			Selection.removeSelection((Spannable) docView.getText());
	}

	/** Looks up the selected text, or else the word at the last touch. */
	boolean lookUpSelection()
	{
		CharSequence text = docView.getText();
		// Both are -1 when there is no selection.
		int start = Selection.getSelectionStart(text);
		int end = Selection.getSelectionEnd(text);
		if (start < 0 || start == end)
		{
			int pos = docView.touchOffset;
			// The touch must be on a letter, so a space, punctuation or the image placeholder
			// gives no word.
			if (pos < 0 || pos >= text.length() || !Character.isLetter(text.charAt(pos)))
				return false;
			start = pos;
			end = pos;
			// Widens the range both ways over letters. For example, in "a garden" a touch at
			// offset 4 grows to start 2 and end 8, the word garden.
			while (start > 0 && Character.isLetter(text.charAt(start - 1)))
				start--;
			while (end < text.length() && Character.isLetter(text.charAt(end)))
				end++;
		}
		// min and max cope with a selection dragged backwards, whose end comes before its start.
		// trim drops spaces at the edges of a selection.
		String word = text.subSequence(Math.min(start, end), Math.max(start, end)).toString().trim();
		if (word.length() == 0 || linkListener == null)
			return false;
		linkListener.onWordLookup(word, null);
		return true;
	}
}
