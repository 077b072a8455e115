/*
 * Plain unit tests, with no TestSupport setup, for three stores. HistoryStore moves revisits to
 * the front, keeps at most fifty entries, and saves them across a reload. ArticleHistory keeps a
 * back stack with scroll offsets and drops forward entries when a new link is added. ResourceCache
 * keeps images within a size budget by releasing the oldest ones, and counts an image put twice
 * under one key only once.
 */
package com.fenlerel.msdict.viewer;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The rules under the history, the article's back history and the image cache.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest
{
	@Test
	public void historyStoreMovesRevisitsToTheFrontKeepsFiftyAndIsSaved()
	{
		Context context = RuntimeEnvironment.getApplication();
		// The singleton is cleared by hand because this class does not extend TestSupport, whose
		// reset() would otherwise do it.
		HistoryStore.instance = null;
		HistoryStore store = HistoryStore.getInstance(context);
		store.add("//en/a", "a");
		store.add("//en/b", "b");
		// Revisiting a moves it to the front instead of adding it again, so the store still holds
		// two entries.
		store.add("//en/a", "a");
		assertEquals("a", store.get(0).getDisplayText());
		assertEquals(2, store.size());

		// After the revisit the list is [a, b], and index 1 points at b. Adding the current entry
		// b again leaves a at the front.
		store.setCurrentIndex(1);
		store.add("//en/b", "b");
		assertEquals("a", store.get(0).getDisplayText());

		// 62 entries are added in all. The cap of 50 keeps the newest, w59 at index 0 down to w10
		// at index 49, and drops w0 to w9 along with a and b.
		for (int i = 0; i < 60; i++)
			store.add("//en/" + i, "w" + i);
		assertEquals(50, store.size());
		assertEquals("w59", store.get(0).getDisplayText());
		store.save(context);

		// Clearing the instance makes getInstance load what save() stored.
		HistoryStore.instance = null;
		HistoryStore loaded = HistoryStore.getInstance(context);
		assertEquals(50, loaded.size());
		assertEquals("w59", loaded.get(0).getDisplayText());
		assertEquals("w10", loaded.get(49).getDisplayText());
	}

	@Test
	public void articleHistoryDropsForwardEntriesWhenALinkIsFollowed()
	{
		ArticleHistory history = new ArticleHistory();
		history.add("a");
		// The offset is kept with entry a, and going back twice from c returns to a with offset 5.
		history.setOffset(5);
		history.add("b");
		history.add("c");
		history.goBack();
		history.goBack();
		assertEquals(5, history.currentOffset());
		// Adding d while a is current discards b and c, leaving [a, d].
		history.add("d");
		assertEquals(2, history.size());
		assertEquals("d", history.currentUrl());
		history.goBack();
		assertFalse(history.canGoBack());
		assertEquals("a", history.currentUrl());
	}

	@Test
	public void resourceCacheReleasesTheOldestImagesWhenFullAndCountsAReplacedImageOnce()
	{
		// The budget is 100. Old (60) plus new (60) would be 120, so old is released: its entry
		// stays, but its size reads 0. The unloaded pending image counts nothing, so the cache
		// holds 60 and is not full.
		ResourceCache cache = new ResourceCache(100);
		cache.put("old", new CachedImage(null, 1, 1, 60, null));
		cache.put("pending", new CachedImage("?t=2&w=x.png"));
		cache.put("new", new CachedImage(null, 1, 1, 60, null));
		assertEquals(0, cache.get("old").getSize());
		assertEquals(60, cache.get("new").getSize());
		assertFalse(cache.isFull());

		// Loading pending with size 40 brings the total to 60 + 40 = 100, so the cache is full. An
		// update for a key that was never put adds nothing.
		cache.update("pending", new Object(), 2, 2, 40);
		assertTrue(cache.get("pending").isLoaded());
		assertTrue(cache.isFull());
		cache.update("unknown", new Object(), 2, 2, 40);
		assertNull(cache.get("unknown"));

		// A is put twice with 30 and counted once, so the total is 30 + 50 = 80 and a keeps its
		// size. Had both puts been counted, the total would be 110 and a would have been released.
		ResourceCache replaced = new ResourceCache(100);
		replaced.put("a", new CachedImage(null, 1, 1, 30, null));
		replaced.put("a", new CachedImage(null, 1, 1, 30, null));
		replaced.put("b", new CachedImage(null, 1, 1, 50, null));
		assertEquals(30, replaced.get("a").getSize());
	}
}
