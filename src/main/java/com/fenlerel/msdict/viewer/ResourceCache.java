/*
 * Tracks cached images by key within a size budget and frees space by releasing image data from
 * the oldest keys first. keyOrder lists keys from oldest to newest, and each put or successful
 * update moves a key to the newest end. Eviction releases data and lowers currentSize, but leaves
 * the keys and table entries in place. put, update and containsKey lock on the entries table.
 */
package com.fenlerel.msdict.viewer;

import java.util.Hashtable;
import java.util.Vector;

public class ResourceCache {

	/**
	 * 0x200000 is 2,097,152 size units.
	 */
	private int maxSize = 0x200000;
	private int currentSize = 0;
	private Vector<String> keyOrder = new Vector<String>();

	private Hashtable<String, CachedImage> entries = new Hashtable<String, CachedImage>();

	public ResourceCache() {
	}

	public ResourceCache(int size) {
		this.maxSize = size;
	}

	public CachedImage get(String path) {
		return entries.get(path);
	}

	void evictUntil(int size) {
		int ix = 0;
		// Walks from the oldest key and releases entries with a positive size until the new size
		// fits. With max 100 and current 90, adding 30 releases entries until current is 70 or
		// lower, or until the keys run out.
		while (ix < keyOrder.size() && (currentSize + size) > maxSize) {
			String key = keyOrder.elementAt(ix);
			CachedImage existing = entries.get(key);
			if (existing != null && existing.getSize() > 0) {
				currentSize -= existing.getSize();
				existing.release();
			}
			ix++;
		}
	}

	/**
	 * A null value takes a key slot but adds no size. Putting a key again replaces the old size and
	 * moves it to the newest end.
	 */
	public void put(String key, CachedImage value) {
		synchronized (entries) {
			if (value != null) {
				// Eviction runs while the old value for this key is still counted; its size is
				// taken out only afterward.
				evictUntil(value.getSize());
				CachedImage old = entries.get(key);
				if (old != null)
					currentSize -= old.getSize();
				currentSize += value.getSize();
			}

			for (int ix = 0; ix < keyOrder.size(); ix++) {
				if (keyOrder.elementAt(ix).compareTo(key) == 0) {
					keyOrder.removeElementAt(ix);
				}
			}

			keyOrder.addElement(key);
			entries.put(key, value);
		}
	}

	public void update(String key, Object byteData, int width, int height,
			int length) {
		synchronized (entries) {
			CachedImage res = entries.get(key);
			if (res != null) {
				// Only keys already present are updated; an unknown key is ignored.
				evictUntil(length);
				currentSize -= res.getSize();
				res.setData(byteData);
				res.setWidth(width);
				res.setHeight(height);
				res.setSize(length);
				res.setValid(true);
				currentSize += res.getSize();

				for (int ix = 0; ix < keyOrder.size(); ix++) {
					if (keyOrder.elementAt(ix).compareTo(key) == 0) {
						keyOrder.removeElementAt(ix);
					}
				}

				keyOrder.addElement(key);

			}
		}
	}

	/**
	 * Reads currentSize without locking; the cache counts as full once currentSize reaches
	 * maxSize.
	 */
	public boolean isFull() {
		return currentSize >= maxSize;
	}

	public boolean containsKey(Object key) {
		synchronized (entries) {
			return entries.containsKey(key);
		}
	}

}
