/*
 * Tests of search. A typed letter or a SEARCH intent opens the search overlay, and the four modes
 * of the search_mode spinner filter the English list. The second dictionary switches the search to
 * French, and choosing a result or submitting a query closes the overlay and opens the entry. The
 * word list tab doubles as the search list, and the back key or the LOCATE action opens or closes
 * the overlay. The helpers type a query and wait past the search's debounce before reading results
 * from the search fragment's adapter.
 */
package com.fenlerel.msdict.viewer;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SearchTest extends TestSupport
{
	/**
	 * Reads each adapter item's toString into a list in adapter order.
	 */
	static List<String> results(MainActivity activity)
	{
		CategoryAdapter adapter = activity.searchFragment.getAdapter();
		List<String> words = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++)
			words.add(adapter.getItem(i).toString());
		return words;
	}

	static void type(MainActivity activity, String text) throws Exception
	{
		// The query is set without submitting it. The main looper is then advanced 600 ms past the
		// debounce, and settle() waits for the lookup and the results it posts.
		activity.searchView.setQuery(text, false);
		ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
		TestSupport.settle();
	}

	/**
	 * As the test below uses them, mode 0 matches a prefix, 1 a word inside an entry, 2 a near
	 * spelling and 3 a wildcard pattern.
	 */
	static void mode(MainActivity activity, int mode) throws Exception
	{
		((Spinner) activity.searchFragment.getView().findViewById(R.id.search_mode)).setSelection(mode);
		TestSupport.settle();
	}

	@Test
	public void typedLetterOpensSearchAndEachModeFilters() throws Exception
	{
		MainActivity activity = TestSupport.open("msdict:?house");
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_H, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_H)));
		TestSupport.settle();
		assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("msdict_search_fragment"));
		assertEquals("h", activity.searchView.getQuery().toString());

		activity.searchView.setQuery("ho", false);
		// Right after the query changes, the list is still empty; results appear only once 600 ms
		// have passed on the main looper.
		assertEquals(0, results(activity).size());
		ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
		assertEquals(Arrays.asList("home", "horse", "hot", "hour", "house"), results(activity));

		mode(activity, 3);
		type(activity, "h*e");
		assertEquals(Arrays.asList("home", "horse", "house"), results(activity));
		// A lone "*" yields no results rather than every entry.
		type(activity, "*");
		assertEquals(0, results(activity).size());
		mode(activity, 2);
		type(activity, "hause");
		assertEquals(Arrays.asList("house"), results(activity));
		mode(activity, 1);
		type(activity, "cream");
		assertEquals(Arrays.asList("ice cream"), results(activity));
		type(activity, "");
		assertEquals(0, results(activity).size());

		((Spinner) activity.searchFragment.getView().findViewById(R.id.search_dictionary)).setSelection(1);
		// Selecting the second dictionary switches the search to French.
		TestSupport.settle();
		assertEquals("fr", activity.searchLanguage);
		mode(activity, 0);
		type(activity, "ch");
		assertEquals(Arrays.asList("chat", "chaud", "cheval", "chien"), results(activity));
		ListView list = (ListView) activity.searchFragment.getView().findViewById(android.R.id.list);
		// Position 2 among the French results is cheval. Choosing it closes the overlay, which
		// clears searchFragment, and opens the entry.
		list.performItemClick(null, 2, 2);
		TestSupport.settle();
		assertNull(activity.searchFragment);
		assertEquals("cheval", activity.getSupportActionBar().getSubtitle());
	}

	@Test
	public void searchIntentOpensSearchAndSubmitOpensTheEntry() throws Exception
	{
		MainActivity activity = TestSupport.start(new Intent(Intent.ACTION_SEARCH).putExtra("query", "ho")).get();
		ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
		TestSupport.settle();
		assertTrue(activity.searchMenuItem.isActionViewExpanded());
		assertEquals(Arrays.asList("home", "horse", "hot", "hour", "house"), results(activity));
		// Submitting, with true as the second argument, opens the entry named by the query.
		activity.searchView.setQuery("house", true);
		TestSupport.settle();
		assertNull(activity.searchFragment);
		assertEquals("house", activity.getSupportActionBar().getSubtitle());
	}

	@Test
	public void wordListTabListsEveryEntryAndFilters() throws Exception
	{
		MainActivity activity = TestSupport.start(new Intent(Intent.ACTION_MAIN)).get();
		// The word list tab is itself a SearchFragment that lists all 12 entries, from apple to
		// water.
		SearchFragment tab = (SearchFragment) activity.categoryPagerAdapter.getCurrentFragment();
		assertEquals(12, tab.getAdapter().getCount());
		assertEquals("apple", tab.getAdapter().getItem(0).toString());
		assertEquals("water", tab.getAdapter().getItem(11).toString());
		activity.onSearchRequested();
		TestSupport.settle();
		// Requesting search from the word list tab reuses that tab as the search fragment instead
		// of opening an overlay.
		assertTrue(activity.searchFragment == tab);
		type(activity, "h");
		assertEquals(5, tab.getAdapter().getCount());
		activity.searchMenuItem.collapseActionView();
		TestSupport.settle();
		assertNull(activity.searchFragment);
	}

	@Test
	public void backClosesTheSearchOverlay() throws Exception
	{
		MainActivity activity = TestSupport.open("msdict:?house");
		activity.onSearchRequested();
		TestSupport.settle();
		assertNotNull(activity.searchFragment);
		activity.onBackPressed();
		TestSupport.settle();
		assertNull(activity.searchFragment);
		// Back both clears the overlay and collapses the search view, leaving the article that was
		// open.
		assertTrue(!activity.searchMenuItem.isActionViewExpanded());
		assertEquals("house", activity.getSupportActionBar().getSubtitle());
	}

	@Test
	public void locateIntentExpandsSearch() throws Exception
	{
		// The LOCATE action on the start intent is enough to expand the search view.
		MainActivity activity = TestSupport.start(new Intent("com.fenlerel.msdict.intent.action.LOCATE")).get();
		assertTrue(activity.searchMenuItem.isActionViewExpanded());
	}
}
