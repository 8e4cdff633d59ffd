/*
 * Checks the history screen reached from the calculator's menu button and the static
 * HistoryDbHelper store behind it. openHistory saves two sums by pressing =, follows the intent
 * the menu starts, and builds HistoryActivity from that intent, so the list reads what the
 * calculator wrote. The clear dialog is driven through Robolectric's dialog shadow, with the main
 * looper idled after each button so its effects land before the asserts.
 */
package com.ralvorio.tool.catcomputer;

import static com.ralvorio.tool.catcomputer.Start.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import app.history.HistoryDbHelper;
import app.history.HistoryItem;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HistoryScreenTest {
	// The helper keeps one database for the process; each test has a new app, so it is closed after.
	@After
	public void closeDatabase() {
		HistoryDbHelper.getDatabase(RuntimeEnvironment.getApplication()).close();
	}

	private HistoryActivity openHistory() {
		BaseActivity screen = Start.launch();
		// Stores two rows, 7+8 and then 6x7; C clears the 15 left by the first =.
		tap(screen, "7+8=C6x7=");
		screen.findViewById(R.id.btnMenu).performClick();
		Intent intent = shadowOf(screen).getNextStartedActivity();
		assertEquals(HistoryActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(HistoryActivity.class, intent).setup().get();
	}

	private String row(ListView list, int position, int textId) {
		// getView is given no view to reuse, so it builds a fresh row each call, and one TextView
		// is read from it.
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(textId)).getText().toString();
	}

	@Test
	public void menuShowsSavedRowsAndClearAsksFirst() {
		HistoryActivity history = openHistory();
		ListView list = (ListView) history.findViewById(R.id.listView);
		// Rows are listed newest first: 6x7 at 0 and 7+8 at 1.
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("6x7", row(list, 0, R.id.textExpression));
		assertEquals("=42", row(list, 0, R.id.textAnswer));
		assertEquals("7+8", row(list, 1, R.id.textExpression));

		history.findViewById(R.id.btnClear).performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals(history.getString(R.string.clear_q), shadowOf(dialog).getMessage().toString());
		// Here the positive button keeps every row and leaves the screen open.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(history.isFinishing());
		assertEquals(2, HistoryDbHelper.getAllHistory().size());

		history.findViewById(R.id.btnClear).performClick();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(history.isFinishing());
		assertEquals(0, HistoryDbHelper.getAllHistory().size());
	}

	@Test
	public void backCloses() {
		HistoryActivity history = openHistory();
		history.findViewById(R.id.btnBack).performClick();
		assertTrue(history.isFinishing());
	}

	@Test
	public void rowsComeBackNewestFirstAndResetLeavesNone() {
		// Opens the database through the application first, since the static insert and query
		// calls that follow take no context.
		HistoryDbHelper.getDatabase(RuntimeEnvironment.getApplication());
		HistoryDbHelper.insertHistory("1+1", "=2");
		HistoryDbHelper.insertHistory("2+2", "=4");
		HistoryDbHelper.insertHistory("3+3", "=6");
		List<HistoryItem> rows = HistoryDbHelper.getAllHistory();
		assertEquals(3, rows.size());
		// Newest first: the third insert comes back at index 0 and the first at index 2.
		assertEquals("3+3", rows.get(0).getExpression());
		assertEquals("=6", rows.get(0).getAnswer());
		assertEquals("1+1", rows.get(2).getExpression());
		// After resetTable the list is empty, not null.
		HistoryDbHelper.resetTable();
		assertTrue(HistoryDbHelper.getAllHistory().isEmpty());
	}
}
