/*
 * Stores and reads daily quotes in the dailyquote SQLite table through the helper held by
 * QuoteApplication. Adding inserts one row of quote_id and quote, then reads the whole table back
 * to print its size; reading returns all rows as value objects, highest quote_id first.
 */
package com.melnenix.prernanapushp.beans;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.melnenix.prernanapushp.application.QuoteApplication;
import com.melnenix.prernanapushp.handler.DatabaseHelper;
import com.melnenix.prernanapushp.vo.DialyQuoteVo;

import java.util.ArrayList;

public class DailayQuoteDAO {
    private DatabaseHelper databaseHalper;

    public DailayQuoteDAO() {
        // Read once here, so QuoteApplication.databaseHelper must already be set before this DAO
        // is constructed.
        databaseHalper = QuoteApplication.databaseHelper;
    }

    public void addDailayQuote(DialyQuoteVo dailayQuoteVo) {
        SQLiteDatabase db = databaseHalper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("quote_id", dailayQuoteVo.getQuoteId());
        values.put("quote", dailayQuoteVo.getQuotename());
        db.insert("dailyquote", null, values);
        System.out.println("Size afte Add: " + getDailayQuoteData().size());
    }

    public ArrayList<DialyQuoteVo> getDailayQuoteData() {
        SQLiteDatabase db = databaseHalper.getReadableDatabase();
        String orderBy = "quote_id DESC";
        Cursor cursor = db.query("dailyquote", null, null, null, null,
                null, orderBy);
        ArrayList<DialyQuoteVo> dailayQuote = new ArrayList<DialyQuoteVo>();
        // On an empty table the cursor is already past the end after this call, so the loop never
        // runs and an empty list is returned.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            DialyQuoteVo temp = new DialyQuoteVo(cursor.getString(cursor
                    .getColumnIndex("quote_id")), cursor.getString(cursor
                    .getColumnIndex("quote")));
            dailayQuote.add(temp);
            cursor.moveToNext();
        }
        cursor.close();
        db.close();
        return dailayQuote;
    }
}
