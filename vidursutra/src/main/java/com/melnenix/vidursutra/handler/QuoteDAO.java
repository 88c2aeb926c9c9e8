/*
 * Reads and updates the quote table through the DatabaseHelper from QuoteApplication.getInstance.
 * Rows become Quote objects by looking up each column index by name, so the column order in the
 * table does not matter. The two update methods write a string into either the bookmark column or
 * the read column of one quote id. They report only whether an exception occurred.
 */
package com.melnenix.vidursutra.handler;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.melnenix.vidursutra.application.QuoteApplication;
import com.melnenix.vidursutra.vo.Quote;

import java.util.ArrayList;

public class QuoteDAO {
	private DatabaseHelper databaseHalper;
	private String packageName;

	public QuoteDAO(Context context) {
		packageName = context.getPackageName();
		this.databaseHalper = QuoteApplication.getInstance(context);
	}

	public ArrayList<Quote> getAllQuotes() {

		Quote quote = null;
		ArrayList<Quote> quoteList = new ArrayList<Quote>();
		String sql = "select * from " + DatabaseHelper.QUOTE_TAB;
		SQLiteDatabase db = databaseHalper.getReadableDatabase();
		Cursor cursor = db.rawQuery(sql, null);

		// moveToFirst returns false on an empty table, so the do-while body never runs and an
		// empty list is returned.
		if (cursor.moveToFirst()) {
			do {
				quote = new Quote(cursor.getInt(cursor
						.getColumnIndex(DatabaseHelper.QUOTE_ID)), cursor
						.getString(cursor
								.getColumnIndex(DatabaseHelper.QUOTE_TEXT)),
						cursor.getString(cursor
								.getColumnIndex(DatabaseHelper.QUOTE_TEXT)),
						cursor.getString(cursor
								.getColumnIndex(DatabaseHelper.QUOTE_READ_STATUS)),
						cursor.getString(cursor
								.getColumnIndex(DatabaseHelper.QUOTE_BOOKMARK_STATUS)));

				quoteList.add(quote);
			} while (cursor.moveToNext());
		}
		cursor.close();
		db.close();
		return quoteList;
	}

	public ArrayList<Quote> getAllBookMarkQuotes() {

		Quote quote = null;
		ArrayList<Quote> quoteList = new ArrayList<Quote>();

		// Any exception while querying or reading is printed and swallowed. The quotes gathered up
		// to that point are still returned, so an error can give a partial or empty list.
		try {
			SQLiteDatabase db = this.databaseHalper.getReadableDatabase();
			// Selects only the rows whose bookmark column equals "1".
			Cursor cursor = db.query(DatabaseHelper.QUOTE_TAB, null,
					DatabaseHelper.QUOTE_BOOKMARK_STATUS + "= \"1\"", null,
					null, null, null);
			cursor.moveToFirst();

			while (!cursor.isAfterLast()) {

				quote = new Quote(cursor.getInt(cursor
						.getColumnIndex(DatabaseHelper.QUOTE_ID)), cursor
						.getString(cursor
								.getColumnIndex(DatabaseHelper.QUOTE_TEXT)),
						cursor.getString(cursor
								.getColumnIndex(DatabaseHelper.QUOTE_TEXT)),
						cursor.getString(cursor
								.getColumnIndex(DatabaseHelper.QUOTE_READ_STATUS)),
						cursor.getString(cursor
								.getColumnIndex(DatabaseHelper.QUOTE_BOOKMARK_STATUS)));

				quoteList.add(quote);
				cursor.moveToNext();
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return quoteList;
	}

	/**
	 * Returns true whenever update does not throw, even if no row has that id, because the
	 * affected-row count from update is ignored.
	 */
	public boolean updateBookmark(int quoteId, String status) {
		boolean isBookmarked;
		try {

			SQLiteDatabase db = databaseHalper.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put(DatabaseHelper.QUOTE_BOOKMARK_STATUS, status);
			db.update(DatabaseHelper.QUOTE_TAB, values,
					DatabaseHelper.QUOTE_ID + "= \"" + quoteId + "\"", null);
			db.close();
			isBookmarked = true;
		} catch (Exception e) {
			e.printStackTrace();
			isBookmarked = false;

		}
		return isBookmarked;
	}

	/**
	 * Follows the same pattern as updateBookmark but writes the read column, so true means no
	 * exception was thrown, not that a row changed.
	 */
	public boolean updateIsRead(int quoteId, String status) {

		boolean isRead;
		try {
			SQLiteDatabase db = this.databaseHalper.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put(DatabaseHelper.QUOTE_READ_STATUS, status);
			db.update(DatabaseHelper.QUOTE_TAB, values,
					DatabaseHelper.QUOTE_ID + "= \"" + quoteId + "\"", null);
			db.close();
			isRead = true;

		} catch (Exception e) {
			e.printStackTrace();
			isRead = false;
		}
		return isRead;
	}

	/**
	 * Counts every quote row with the cursor's getCount. An exception gives 0, so 0 can mean
	 * either an empty table or a failure.
	 */
	public int getAllQuotesSize() {
		int size;
		try {
			SQLiteDatabase db = this.databaseHalper.getReadableDatabase();
			Cursor cursor = db.query(DatabaseHelper.QUOTE_TAB, null, null, null,
					null, null, null);
			size = cursor.getCount();
			cursor.close();

		} catch (Exception e) {
			size = 0;
			e.printStackTrace();
		}
		return size;

	}

}
