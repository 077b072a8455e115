package com.fenlerel.msdict.viewer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.fenlerel.msdict.engine.remote.links.Link;
import com.fenlerel.msdict.viewer.core.ContentTask;

import java.io.InputStream;

/**
 * Fetches one image named by the current article, "?" + a type-2 query, from its dictionary,
 * puts it into the owner's cache and lays the article out again. Whatever the outcome, the owner
 * may start the next image.
 */
class ImageLoadTask extends ContentTask
{
	final ArticleController owner;
	final String key;

	ImageLoadTask(ArticleController owner, String key)
	{
		super(Link.parse(Link.parse(owner.currentArticleUrl()), key).toString());
		this.owner = owner;
		this.key = key;
	}

	@Override
	public void onResource(String contentType, InputStream stream)
	{
		owner.loading = false;
		Bitmap bm = BitmapFactory.decodeStream(stream);
		if (bm != null)
		{
			owner.cache.update(key, bm, bm.getWidth(), bm.getHeight(), bm.getRowBytes() * bm.getHeight());
			owner.view.refresh();
		}
	}

	@Override
	public void onContent(String content)
	{
		owner.loading = false;
	}

	@Override
	public void onError(Throwable t)
	{
		owner.loading = false;
	}
}
