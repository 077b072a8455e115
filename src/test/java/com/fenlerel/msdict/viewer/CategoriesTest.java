/*
 * Robolectric tests of MainActivity's category tabs: history, bookmarks with folders, and the
 * contents levels. Small helpers select a tab by index through the action bar and return the
 * pager's current fragment, read the text of each list row by asking the adapter for its view, tap
 * a row, and press the home item. Each helper that acts calls TestSupport.settle, so queued work
 * has run before anything is checked.
 */
package com.fenlerel.msdict.viewer;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.Menu;
import android.widget.EditText;
import android.widget.ListView;

import com.actionbarsherlock.app.ActionBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CategoriesTest extends TestSupport
{
	static CategoryFragment tab(MainActivity activity, int index) throws Exception
	{
		ActionBar bar = activity.getSupportActionBar();
		bar.selectTab(bar.getTabAt(index));
		TestSupport.settle();
		// The tab is chosen through the action bar, so its fragment is taken from the pager
		// adapter only after settling.
		return (CategoryFragment) activity.categoryPagerAdapter.getCurrentFragment();
	}

	static List<String> rows(CategoryFragment page)
	{
		ListView list = (ListView) page.getView().findViewById(android.R.id.list);
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			rows.add(((android.widget.TextView) list.getAdapter().getView(i, null, list).findViewById(ViewIds.text)).getText().toString());
		return rows;
	}

	static void tap(CategoryFragment page, int position) throws Exception
	{
		ListView list = (ListView) page.getView().findViewById(android.R.id.list);
		list.performItemClick(null, position, position);
		TestSupport.settle();
	}

	static void up(MainActivity activity) throws Exception
	{
		// Presses the home item, which in these tests takes the activity off the details page.
		shadowOf(activity).clickMenuItem(android.R.id.home);
		TestSupport.settle();
	}

	@Test
	public void historyListsNewestFirstOpensDeletesClearsAndIsKept() throws Exception
	{
		MainActivity activity = TestSupport.open("msdict:?house");
		activity.openDictionaryLink(null, "//en?t=2&w=home");
		TestSupport.settle();
		activity.openDictionaryLink(null, "//en?t=2&w=apple");
		TestSupport.settle();
		up(activity);
		HistoryFragment history = (HistoryFragment) tab(activity, 2);
		// History lists the newest entry first.
		assertEquals(Arrays.asList("apple", "home", "house"), rows(history));
		tap(history, 1);
		assertEquals("home", activity.getSupportActionBar().getSubtitle());
		up(activity);

		history = (HistoryFragment) tab(activity, 2);
		ListView list = (ListView) history.getView().findViewById(android.R.id.list);
		// Checking rows opens the history's action mode. Its delete item must remove the checked
		// rows and leave only home.
		list.setItemChecked(0, true);
		list.setItemChecked(2, true);
		history.actionMode.getMenu().performIdentifierAction(ViewIds.deleteHistoryItem, 0);
		TestSupport.settle();
		assertEquals(Arrays.asList("home"), rows(history));

		// Dropping the singleton makes getInstance build a new store, so the entry must come from
		// what was saved.
		HistoryStore.instance = null;
		assertEquals("home", HistoryStore.getInstance(activity).get(0).getDisplayText());
		shadowOf(activity).clickMenuItem(ViewIds.clear_history);
		TestSupport.settle();
		assertEquals(0, rows(history).size());
	}

	@Test
	public void bookmarksAndFolders() throws Exception
	{
		MainActivity activity = TestSupport.open("msdict:?house");
		shadowOf(activity).clickMenuItem(R.id.add_bookmark);
		ShadowAlertDialog.getLatestAlertDialog();
		// Choosing item 0 files house so that it shows on the top level of the bookmarks tab.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		up(activity);
		CategoryFragment bookmarks = tab(activity, 3);
		assertEquals(Arrays.asList("house"), rows(bookmarks));

		shadowOf(activity).clickMenuItem(R.id.new_folder);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText("Words");
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		TestSupport.settle();
		// The new folder appears as an extra row, marked with a prefix character.
		assertEquals(Arrays.asList("house", "\u25B8 Words"), rows(bookmarks));

		activity.openDictionaryLink(null, "//en?t=2&w=apple");
		TestSupport.settle();
		shadowOf(activity).clickMenuItem(R.id.add_bookmark);
		// Item 1 is now the folder Words, so apple is filed there and not on the top level.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		up(activity);
		bookmarks = tab(activity, 3);
		// Tapping the folder row opens the folder's contents in the details pane.
		tap(bookmarks, 1);
		CategoryFragment folder = (CategoryFragment) activity.getSupportFragmentManager().findFragmentById(R.id.details_pane);
		assertEquals(Arrays.asList("apple"), rows(folder));
		assertTrue(activity.isOnDetailsPage());
		up(activity);
		assertTrue(!activity.isOnDetailsPage());

		bookmarks = tab(activity, 3);
		ListView list = (ListView) bookmarks.getView().findViewById(android.R.id.list);
		// Each long press asks for confirmation. The folder at row 1 is deleted first, then house
		// at row 0.
		list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		TestSupport.settle();
		list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		TestSupport.settle();
		assertEquals(0, rows(bookmarks).size());
		// Once every bookmark and folder is gone, the stored preferences must hold exactly one
		// entry.
		assertEquals(0, BookmarksFragment.preferences(activity).getAll().size() - 1);
	}

	@Test
	public void contentsLevelsAndEntries() throws Exception
	{
		MainActivity activity = TestSupport.start(new Intent(Intent.ACTION_MAIN)).get();
		CategoryFragment contents = tab(activity, 1);
		// The top level of contents lists three folders.
		assertEquals(Arrays.asList("\u25B8 Home and living", "\u25B8 Animals", "\u25B8 Food"), rows(contents));
		// Tapping Animals opens its level in the details pane, which holds a subfolder and an
		// entry.
		tap(contents, 1);
		CategoryFragment level = (CategoryFragment) activity.getSupportFragmentManager().findFragmentById(R.id.details_pane);
		assertEquals(Arrays.asList("\u25B8 Pets", "horse"), rows(level));
		tap(level, 1);
		assertEquals("horse", activity.getSupportActionBar().getSubtitle());
	}
}
