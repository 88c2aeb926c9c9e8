/*
 * Reads and writes rows of the bookmark table, pairs of text id and text status, through the
 * DatabaseHelper obtained from QuoteApplication; each method opens the database, runs one query or
 * update, and closes it before returning.
 */
package com.melnenix.prernanapushp.handler;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.melnenix.prernanapushp.application.QuoteApplication;
import com.melnenix.prernanapushp.beans.Bookmark;

import java.util.ArrayList;
import java.util.List;

public class BookmarkDAO {

    private DatabaseHelper databaseHalper;

    public BookmarkDAO(Context context) {
        databaseHalper = QuoteApplication.getInstance(context);
    }

    /**
     * Sets the status of the row whose id matches bookmarkid; the id goes straight into the where
     * clause, and nothing is inserted when no row has that id.
     */
    public void updateBookmark(int bookmarkid, String status) {
        SQLiteDatabase db = databaseHalper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(DatabaseHelper.BOOKMARK_STATUS, status);
        db.update(DatabaseHelper.BOOKMARK_TAB, values, DatabaseHelper.BOOKMARK_ID
                + "= " + bookmarkid, null);
        db.close();

    }

    /**
     * Only rows whose status is 1 are returned; an empty result gives an empty list because
     * isAfterLast is already true.
     */
    public List<Bookmark> getBookmarkData() {
        SQLiteDatabase db = databaseHalper.getReadableDatabase();
        Cursor cursor = db.query(DatabaseHelper.BOOKMARK_TAB, null,
                DatabaseHelper.BOOKMARK_STATUS + "= 1", null, null, null, null);
        List<Bookmark> cat = new ArrayList<Bookmark>();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // Column 0 is id and column 1 is status, the order in which the bookmark table is
            // created.
            Bookmark data = new Bookmark(cursor.getString(0), cursor.getString(1));
            cat.add(data);
            cursor.moveToNext();
        }
        cursor.close();
        db.close();
        return cat;
    }

    /**
     * Returns 0 when no row has that id; a status that is null or not a whole number makes
     * Integer.parseInt throw NumberFormatException.
     */
    public int getStatus(int bookmarkId) {
        SQLiteDatabase db = databaseHalper.getReadableDatabase();
        Cursor cursor = db.query(DatabaseHelper.BOOKMARK_TAB, null,
                DatabaseHelper.BOOKMARK_ID + "= " + bookmarkId, null, null, null,
                null);
        int status;
        if (cursor.moveToNext()) {// bookmark row found
            status = Integer.parseInt(cursor.getString(1));
            cursor.close();
            db.close();
        } else {
            status = 0; // not found.
            cursor.close();
            db.close();
        }
        return status;
    }

}
