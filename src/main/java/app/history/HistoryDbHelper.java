/*
 * Stores saved calculations in a SQLite table of expression and answer, where an autoincrement id
 * records insert order. getDatabase must run before the other static calls. It fills the static
 * field that insertHistory, getAllHistory and resetTable use, and before that the field is null.
 */
package app.history;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The saved calculations, one row each in the history table. getDatabase opens the database once
 * and keeps it for the static calls that follow.
 */
public class HistoryDbHelper extends SQLiteOpenHelper {
	private static final String DB_NAME = "history.db";
	private static final String TABLE = "history";
	private static SQLiteDatabase database;

	private HistoryDbHelper(Context context) {
		// Version 1. onCreate runs only when the database file does not exist yet.
		super(context, DB_NAME, null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, expression TEXT, answer TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public static SQLiteDatabase getDatabase(Context context) {
		// Reopens when the kept database has been closed. Otherwise every caller shares the same
		// one.
		if (database == null || !database.isOpen()) {
			database = new HistoryDbHelper(context).getWritableDatabase();
		}
		return database;
	}

	public static void insertHistory(String expression, String answer) {
		ContentValues values = new ContentValues();
		values.put("expression", expression);
		values.put("answer", answer);
		database.insert(TABLE, null, values);
	}

	/**
	 * Every row, newest first.
	 */
	public static List<HistoryItem> getAllHistory() {
		List<HistoryItem> items = new ArrayList<>();
		// Ordering by _id descending puts the latest insert first, because autoincrement ids only
		// grow.
		Cursor cursor = database.query(TABLE, new String[] {"expression", "answer"}, null, null, null, null, "_id DESC");
		try {
			while (cursor.moveToNext()) {
				items.add(new HistoryItem(cursor.getString(0), cursor.getString(1)));
			}
		} finally {
			cursor.close();
		}
		return items;
	}

	public static void resetTable() {
		// A null where clause deletes every row. The table itself stays.
		database.delete(TABLE, null, null);
	}
}
