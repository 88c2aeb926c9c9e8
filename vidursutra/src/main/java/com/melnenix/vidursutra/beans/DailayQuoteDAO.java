/*
 * Inserts and lists daily quote rows in the dailyquote SQLite table through the app-wide
 * DatabaseHelper. Reads return every row as DialyQuoteVo objects ordered by quote_id descending.
 * Each insert is followed by a full reread of the table so its size can be printed.
 */
package com.melnenix.vidursutra.beans;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.melnenix.vidursutra.application.QuoteApplication;
import com.melnenix.vidursutra.handler.DatabaseHelper;
import com.melnenix.vidursutra.vo.DialyQuoteVo;

import java.util.ArrayList;

public class DailayQuoteDAO{

	private DatabaseHelper databaseHalper ;


	public DailayQuoteDAO() {
		super();
		// Reads the static field directly rather than through getInstance, so
		// QuoteApplication.onCreate must already have run or the helper is null.
		databaseHalper = QuoteApplication.databaseHelper;
	}


	public void addDailayQuote(DialyQuoteVo dailayQuoteVo) {

		SQLiteDatabase db = databaseHalper.getWritableDatabase();
		// create ContentValues to add key "column"/value
		ContentValues values = new ContentValues();
		values.put("quote_id", dailayQuoteVo.getQuoteId());
		values.put("quote", dailayQuoteVo.getQuotename());


		// insert row
		db.insert("dailyquote", null, values);
		System.out.println("Size afte Add: "+getDailayQuoteData().size());

	}


	public ArrayList<DialyQuoteVo> getDailayQuoteData() {
		SQLiteDatabase db = databaseHalper.getReadableDatabase();
		String sortOrder =
				"quote_id DESC";
		Cursor cursor = db.query("dailyquote", null, null, null, null, null, sortOrder); 
		ArrayList<DialyQuoteVo> dailayQuote = new ArrayList<DialyQuoteVo>();

		// On an empty table the cursor is left after the last row, so the loop body never runs and
		// an empty list is returned.
		cursor.moveToFirst();

		while (!cursor.isAfterLast()) {
			DialyQuoteVo dialyQuoteVo = new DialyQuoteVo(cursor.getString(cursor.getColumnIndex("quote_id")),
					cursor.getString(cursor.getColumnIndex("quote"))		);
			dailayQuote.add(dialyQuoteVo);

			cursor.moveToNext();
		}
		cursor.close();
		db.close();
		return dailayQuote;
	}


}
