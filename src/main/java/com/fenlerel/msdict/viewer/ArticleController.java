/*
 * Connects an ArticleView to background content tasks: it registers itself as the view's image
 * loader, image drawer and link listener, and turns word lookups and link clicks into in-page
 * scrolls, external intents or tasks queued through AppSettings. Article loads go through
 * loadArticle, which cancels the current task, clears the view, rebuilds the image cache and
 * queues an ArticleLoadTask; that task later calls back to record the URL in history and show the
 * document. ArticleHistory keeps visited URLs with scroll offsets, and atStart marks that the
 * shown article is not the history's current entry. Images load lazily, either through an
 * ImageLoadTask or from bundled drawables.
 */
package com.fenlerel.msdict.viewer;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.fenlerel.document.DocumentNode;
import com.fenlerel.document.Image;
import com.fenlerel.document.ImageLoader;
import com.fenlerel.msdict.engine.remote.links.Link;
import com.fenlerel.msdict.engine.remote.links.LinkBuilder;
import com.fenlerel.msdict.engine.remote.links.LinkCodec;
import com.fenlerel.msdict.engine.remote.links.LinkInfo;
import com.fenlerel.msdict.viewer.settings.AppSettings;
import com.fenlerel.msdict.viewer.core.ContentTask;
import com.fenlerel.msdict.viewer.views.ArticleView;
import com.fenlerel.msdict.viewer.views.ImageDrawer;
import com.fenlerel.msdict.viewer.views.OnLinkListener;

public class ArticleController implements
		ImageLoader, ImageDrawer, OnLinkListener
{
	protected ArticleView view;
	
	/**
	 * Recreated by initCache on every article load, so images from a previous article are dropped.
	 */
	ResourceCache cache;
	
	/**
	 * Set when an ImageLoadTask is queued; while it is true, loadImage queues no further image
	 * task.
	 */
	boolean loading = false;	
	
	protected ContentTask currentTask;

	ArticleHistory history = new ArticleHistory();
	
	/**
	 * True after openArticle until a load result arrives; while true currentArticleUrl returns
	 * null, so links resolve without a base and same-article checks fail.
	 */
	boolean atStart = true;
	
	protected String currentHeadword = null;
	


	/**
	 * Rebuilds history from the keys saveState writes ("history-size", then "article-url" and
	 * "article-offset" suffixed by index), calling setOffset right after each add.
	 */
	public ArticleController(ArticleView view, Bundle restoreState)
	{
		this.view = view;

		this.view.setImageLoader(this);
		this.view.setImageDrawer(this);
		this.view.setOnLinkListener(this);
		if (restoreState != null)
		{
			
			int historySize = restoreState.getInt("history-size", 0);
			for (int i = 0; i < historySize; i++)
			{
				String url = restoreState.getString("article-url" + i);
				history.add(url);
				int offset = restoreState.getInt("article-offset" + i);
				history.setOffset(offset);
			}
			if (history.size() > 0)
			{
				atStart = false;
				// Passing false skips saveScrollPosition, so the fresh view's scroll position
				// cannot overwrite the restored offset.
				loadArticle(history.currentUrl(), false);
			}
		}
		

	}
	
	/**
	 * Byte size is row bytes times height, e.g. 100 rows of 400 bytes gives 40000; the null source
	 * means drawImage never requests a reload for it.
	 */
	private CachedImage createResourceImage(int resourceId)
	{
		Bitmap bm = BitmapFactory.decodeResource(view.getResources(), resourceId);
		return new CachedImage (
				bm,
				bm.getWidth(),
				bm.getHeight(),
				bm.getRowBytes() * bm.getHeight(),
				null);
	}
	
	/**
	 * Decodes the placeholder bitmap once and stores it statically in CachedImage, so later calls
	 * skip decoding.
	 */
	private void ensureMissingImage()
	{
		if (CachedImage.getMissing() == null)
		{
			Bitmap bm = BitmapFactory.decodeResource(view.getResources(), DrawableIds.missing_image);
			CachedImage.setMissing(bm, bm.getWidth(), bm.getHeight());
		}
	}

	@Override
	public Image getImage(String url)
	{
		// Unforced request: a remote image may only get a placeholder entry here and be fetched
		// later from drawImage.
		loadImage(url, false);
		return cache.get(url);
	}

	public String getCurrentHeadword()
	{
		return currentHeadword;
	}

	@Override
	public void drawImage(Canvas c, Paint paint,
			int x, int y, Image image)
	{
		// The cached source was stored without the leading "?", so prefixing it rebuilds the cache
		// key loadImage used; force makes the load happen even when the cache is full.
		CachedImage ci = (CachedImage) image;
		if (!ci.isLoaded() && ci.getSource() != null)
			loadImage("?" + ci.getSource(), true);
		Bitmap bm = (Bitmap) ci.getBitmap();
		if (bm != null)
		{
			c.drawBitmap(bm, x, y, paint);
		}
	}

	/**
	 * Saves current state to bundle.
	 * 
	 * @param outState
	 *            bundle where to save state
	 */
	public void saveState(Bundle outState)
	{

		// Scroll position is stored before commit so the current entry carries the live offset.
		saveScrollPosition();
		history.commit();
		outState.putInt("history-size", history.size());
		for (int i = 0; i < history.size(); i++)
		{
			outState.putString("article-url" + i, history.getUrl(i));
			outState.putInt("article-offset" + i, history.getOffset(i));
		}
	}
		
	void showDocument(DocumentNode doc)
	{
		view.setExpanded(!AppSettings.getInstance(view.getContext())
				.isCompact());
		view.setDocument(doc);
	}
	
	/**
	 * Builds "?" plus an encoded type-2 link for the word, prefixed by the dictionary's path when
	 * the named dictionary is found; an unknown name falls back to the bare query.
	 */
	@Override
	public void onWordLookup(String word, String dictionary)
	{
		view.hideSelection();

		saveScrollPosition();
		String dictionaryPath = null;
		if (dictionary != null)
		{
			DictionaryInfo dictionaryInfo = AppSettings.getInstance(view.getContext()).findDictionary(null, dictionary);
			if (dictionaryInfo != null)
				dictionaryPath = dictionaryInfo.getPath();
		}
		LinkBuilder lb = new LinkBuilder();
		lb.setWord(word);
		lb.setType((byte) 2);
		String url = "?" + lb.toString();
		
		if (dictionaryPath != null)
			url = dictionaryPath + url;
		openArticle(url);
	}

	
	void loadImage(String url, boolean force)
	{
		// An entry that is already loaded needs no work; a placeholder entry continues so a forced
		// call can still queue it.
		if (cache.containsKey(url))
		{
			CachedImage ci = cache.get(url);
			if (ci != null && ci.isLoaded())
				return;
		}
		
		// Only "?"-prefixed URLs that parse as type-2 links take the remote path; everything else
		// falls through to the fixed names.
		if (url.length() > 1 && url.charAt(0) == '?')
		{
			LinkCodec parser = new LinkCodec();
			if (parser.parse(url.substring(1)) && parser.getType() == 2)
			{
			
				ensureMissingImage();
				// The placeholder is created once per key and reused by later calls.
				if (cache.get(url) == null)
				{
					CachedImage image = new CachedImage(url.substring(1));
					cache.put(url, image);
				}
			
				// While the cache has room every request acts as forced; once full, only
				// drawImage's forced calls queue a load.
				force |= !cache.isFull();
				if (!loading && force)
				{
					loading = true;
					AppSettings.getInstance(view.getContext()).add(new ImageLoadTask(this, url));
				}
				return;
			}
		} 

		// Fixed names map to bundled drawables; any other name adds nothing to the cache.
		if (url.equals("A"))
		{
			CachedImage bm = createResourceImage(DrawableIds.a);
			cache.put(url, bm);
		}
		else if (url.equals("E"))
		{
			CachedImage bm = createResourceImage(DrawableIds.e);
			cache.put(url, bm);
		}
		else if (url.equals("I"))
		{
			CachedImage bm = createResourceImage(DrawableIds.i);
			cache.put(url, bm);
		}
		else if (url.equals("AUK"))
		{
			CachedImage bm = createResourceImage(DrawableIds.auk);
			cache.put(url, bm);
		}
		else if (url.equals("AUS"))
		{
			CachedImage bm = createResourceImage(DrawableIds.aus);
			cache.put(url, bm);
		}
		else if (url.equals("Play"))
		{
			CachedImage bm = createResourceImage(DrawableIds.play);
			cache.put(url, bm);
		}
	}

	/**
	 * Each non-null part of parsedLink must equal the current link's part ignoring case, so a null
	 * scheme, host or path acts as a wildcard; no current link never matches.
	 */
	boolean matchesSpec(Link currentLink, Link parsedLink)
	{
		return currentLink != null &&
			(parsedLink.getScheme() == null || parsedLink.getScheme().equalsIgnoreCase(currentLink.getScheme())) &&
			(parsedLink.getHost() == null || parsedLink.getHost().equalsIgnoreCase(currentLink.getHost())) && 
			(parsedLink.getPath() == null || parsedLink.getPath().equalsIgnoreCase(currentLink.getPath()));
	}
	
	@Override
	public void onLinkClicked(String link)
	{
		view.hideSelection();
		saveScrollPosition();
		Link currentLink = null;
		if (currentArticleUrl() != null)
			currentLink = Link.parse(currentArticleUrl());
		Link parsedLink = Link.parse(currentLink, link);
		// Any scheme other than msdict leaves the app through an ACTION_VIEW intent.
		if (parsedLink.getScheme() != null && !parsedLink.getScheme().equalsIgnoreCase("msdict"))
			view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(parsedLink.toString())));
		else 
		{
			// A link into the current article is cut down to its "#fragment", or to "#" alone, so
			// it becomes a scroll instead of a reload.
			if (matchesSpec(currentLink, parsedLink)) 
			{ 
				if (parsedLink.getFragment() != null)
					link = link.substring(link.indexOf('#'), link.length());
				else
					link = "#";
			}
			
			AppSettings settings = AppSettings.getInstance(view
				.getContext());
			if (link.startsWith("#"))
			{
				String ref = link.substring(1);
				int offset = view.getDocView().findAnchor(ref);
				
				// Retries with the decoded ref when the raw one is not found; a decoding failure
				// leaves the offset negative.
				if (offset < 0)
				{
					// decode ref 
					try
					{
						String encodedRef = LinkCodec.decode(ref);
						offset = view.getDocView().findAnchor(encodedRef);
					}
					catch (Exception e)
					{
					}
				}
					
				if (offset >= 0)
				{
					int prevOffset = view.getScrollOffset();
					view.scrollToOffset(offset);
					
					// History grows only when the view actually moved and an article is shown.
					if (view.getScrollOffset() != prevOffset && currentArticleUrl() != null)
					{
						history.add(parsedLink.toString());
					}
				}
			} 
			else if (LinkInfo.isArticleLink(link))
			{
				// Article and audio links replace the running task without clearing the view or
				// the cache.
				settings.remove(currentTask);
				currentTask = new ContentTask(parsedLink.toString());
				settings.add(currentTask);
			}
			else if (LinkInfo.isAudioLink(link))
			{
				settings.remove(currentTask);
				currentTask = new AudioTask(this, parsedLink.toString());
				settings.add(currentTask);
			}
			else
			{
				openArticle(parsedLink.toString());
			}
		}
			
	}


	void initCache()
	{
		DisplayMetrics metrics = view.getResources().getDisplayMetrics();
		int height = metrics.heightPixels;
		int width = metrics.widthPixels;
		// Allows 8 bytes per screen pixel, e.g. 1080 by 1920 is 2073600 pixels, giving 16588800.
		int size = 8 * height * width;
		
		cache = new ResourceCache(size);
	}
	
	public void openArticle(String url)
	{

		// With atStart set, ArticleLoadTask sees the loaded URI as new and adds it to history.
		atStart = true;
		loadArticle(url, true);
	}
	
	protected void loadArticle(String url, boolean commit)
	{
		// Order matters: the outgoing scroll position is saved first, the old task is removed
		// before the new one is queued, and view and cache are reset before the new task can
		// deliver a document or request images.
		if (commit)
			saveScrollPosition();
		
		
		AppSettings settings = AppSettings.getInstance(view
				.getContext());
		settings.remove(currentTask);
		currentHeadword = null;
		currentTask = new ArticleLoadTask(this, url);
		view.clear();
		initCache();
		settings.add(currentTask);
	}

	boolean isSameArticle(String url1, String url2)
	{
		// Resolves url2 relative to url1, so a bare "#anchor" counts as the same article.
		Link link1 = Link.parse(url1);
		Link parsedLink = Link.parse(link1, url2);
		return matchesSpec(link1, parsedLink);
	}
	
	void saveScrollPosition()
	{
		if (history.size() > 0 && view != null)
			history.setOffset(view.getDocView().getScrollPosition());
	}
	
	String currentArticleUrl()
	{
		return atStart ? null : history.currentUrl();
	}
	
	public boolean canGoBack()
	{
		// At start the current history entry is not shown, so any entry makes back possible.
		return atStart ? history.size() > 0 : history.canGoBack();
	}

	/**
	 * Moving back within one article only scrolls to the stored offset; at start it reloads the
	 * current entry without stepping back.
	 */
	public void goBack()
	{
		if (!atStart)
		{
			saveScrollPosition();
			if (!history.canGoBack())
				return;
			String prevUrl = history.currentUrl();
			history.goBack();
			if (isSameArticle(prevUrl, history.currentUrl()))
			{
				view.scrollToOffset(history.currentOffset());
				return;
			}
		} 
		else
		{			
			if (history.size() == 0)
				return;
		}
		atStart = false;
		loadArticle(history.currentUrl(), false);
	}

}
