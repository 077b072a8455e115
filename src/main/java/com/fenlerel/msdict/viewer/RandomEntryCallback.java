/*
 * Picks a random dictionary entry and screens random picks. The constructor requests a random
 * dictionary from the given list. Once it opens, onOpened builds a URL with a random entry index.
 * The static helpers reject URLs whose dictionary name is unknown or on the word list, and each
 * rejection on the word list raises a shared counter that shifts the daily seed.
 */
package com.fenlerel.msdict.viewer;

import android.content.Context;
import android.net.Uri;

import com.fenlerel.msdict.engine.remote.links.LinkInfo;
import com.fenlerel.msdict.viewer.core.ContentTask;
import com.fenlerel.msdict.viewer.settings.AppSettings;

import java.util.Calendar;
import java.util.Locale;
import java.util.Random;

class RandomEntryCallback extends ContentTask {

	Random random;
	String url;
	static int counter = 0;

	RandomEntryCallback(DictionaryInfo[] infos, Random r) {
		// infos must not be empty, because nextInt throws on a bound of zero.
		super(infos[r.nextInt(infos.length)].getUrl());
		this.random = r;
	}

	@Override
	public void onOpened() {

		// The URL stays null unless the opened dictionary is the one requested; idx runs from 0 to
		// entryCount - 1.
		if (getRequestedPath().equals(this.getDictionary().getPath())) {
			this.url = this.dictionaryUrl + "?idx="
					+ this.random.nextInt(this.getDictionary().getEntryCount());
		}

	}

	public String getUrl() {
		return this.url;
	}

	static boolean isNotBlocked(String url, Context context) {
		boolean result = true;
		LinkInfo info = LinkInfo.parse(Uri.parse(url).getQuery());
		String ref = AppSettings.getInstance(context).lookupName(info.getId());
		if (ref == null) {
			result = false;
		} else {
			String dictName = ref.toLowerCase(Locale.UK);
			// Only the text before the first '(' is kept; a '(' at position 0 leaves the name
			// whole.
			int pos = dictName.indexOf("(");
			if (pos > 0) {
				dictName = dictName.substring(0, pos);
			}
			if (WordList.getInstance(context).contains(dictName)) {
				incrementCounter();
				result = false;
			}
		}
		return result;
	}

	static int getDaySeed() {
		Calendar calendar = Calendar.getInstance();
		// Multiplying the year by 366 keeps days apart. The last possible day of year Y gives
		// Y*366+366, and the first day of the next year gives (Y+1)*366+1, one higher. Each
		// blocked pick adds one, so later seeds on the same day differ.
		return calendar.get(Calendar.YEAR) * 366
				+ calendar.get(Calendar.DAY_OF_YEAR) + counter;
	}

	static void incrementCounter() {
		counter++;
	}
}
