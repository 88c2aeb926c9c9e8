/*
 * Reads and updates the quote table and the antar table, the latter stored under the name held in
 * ANTAR_TAB, using the DatabaseHelper from QuoteApplication. The list methods walk a cursor and
 * build one Quote or AntarQuote per row, looking columns up by name, and the bookmark list methods
 * keep only rows whose bookmark column is the text 1. The update methods write a status string
 * supplied by the caller into one row chosen by id and return true unless an exception is thrown.
 * getAllQuotesSize counts the quote rows.
 */
package com.melnenix.prernanapushp.handler;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.melnenix.prernanapushp.application.QuoteApplication;
import com.melnenix.prernanapushp.vo.AntarQuote;
import com.melnenix.prernanapushp.vo.Quote;

import java.util.ArrayList;

public class QuoteDAO {


    private DatabaseHelper databaseHalper;
    private String packageName;

    /**
     * Gets the helper once; every method then asks it for a readable or writable database on each
     * call.
     */
    public QuoteDAO(Context context) {
        packageName = context.getPackageName();
        databaseHalper = QuoteApplication.getInstance(context);
    }

    /**
     * Returns every quote row; moveToFirst is false on an empty table, so the do-while body is
     * skipped and an empty list comes back.
     */
    public ArrayList<Quote> getAllQuotes() {

            ArrayList<Quote> quoteList = new ArrayList<Quote>();

            SQLiteDatabase db = databaseHalper.getReadableDatabase();
            String sql = "select * from " + DatabaseHelper.QUOTE_TAB;
            Cursor cursor = db.rawQuery(sql, null);
            if (cursor.moveToFirst()) {
                do {
                    // Columns are found by name with getColumnIndex, so the order of columns in
                    // the table does not affect which value lands in which constructor argument.
                    Quote quote = new Quote(cursor.getInt(cursor
                            .getColumnIndex(DatabaseHelper.QUOTE_ID)),
                            cursor.getString(cursor
                                    .getColumnIndex(DatabaseHelper.QUOTE_TEXT)),
                            cursor.getString(cursor
                                    .getColumnIndex(DatabaseHelper.QUOTE_TEXT)),
                            cursor.getString(cursor
                                    .getColumnIndex(DatabaseHelper.QUOTE_READ_STATUS)),
                            cursor.getString(cursor
                                    .getColumnIndex(DatabaseHelper.QUOTE_BOOKMARK_STATUS)),
                            cursor.getString(cursor
                                    .getColumnIndex(DatabaseHelper.QUOTE_TEXT_ENG)));
                    quoteList.add(quote);
                } while (cursor.moveToNext());
            }
            cursor.close();
            db.close();

            return quoteList;

    }

    /**
     * Same walk as getAllQuotes over the antar table, with every row turned into an AntarQuote.
     */
    public ArrayList<AntarQuote> getAllAntarQuotes() {

        ArrayList<AntarQuote> quoteListAntar = new ArrayList<AntarQuote>();


        SQLiteDatabase db = databaseHalper.getReadableDatabase();
        String sql_antar = "select * from " + DatabaseHelper.ANTAR_TAB;
        Cursor cursor_antar = db.rawQuery(sql_antar, null);
        if (cursor_antar.moveToFirst()) {
            do {
                AntarQuote quote = new AntarQuote(cursor_antar.getInt(cursor_antar
                        .getColumnIndex(DatabaseHelper.ANTAR_ID)),
                        cursor_antar.getString(cursor_antar
                                .getColumnIndex(DatabaseHelper.ANTAR_ENG_QUOTE)),
                        cursor_antar.getString(cursor_antar
                                .getColumnIndex(DatabaseHelper.ANTAR_ENG_QUOTE)),
                        cursor_antar.getString(cursor_antar
                                .getColumnIndex(DatabaseHelper.ANTAR_GUJ_QUOTE)),
                        cursor_antar.getString(cursor_antar
                                .getColumnIndex(DatabaseHelper.ANTAR_ISBOOKMARK)),
                        cursor_antar.getString(cursor_antar
                                .getColumnIndex(DatabaseHelper.ANTAR_READ_STATUS)));
                quoteListAntar.add(quote);
            } while (cursor_antar.moveToNext());
        }
        cursor_antar.close();
        db.close();

        return quoteListAntar;

    }




    /**
     * Returns quotes whose bookmark column holds the text 1; in SQLite a double-quoted "1" that
     * names no column is read as a string literal, so the filter compares text to text. On any
     * exception the rows collected so far are returned, which can be an empty list.
     */
    public ArrayList<Quote> getAllBookMarkQuotes() {

            ArrayList<Quote> quoteList = new ArrayList<Quote>();
            try {
                SQLiteDatabase db = databaseHalper.getReadableDatabase();
                Cursor cursor = db.query(DatabaseHelper.QUOTE_TAB, null,
                        DatabaseHelper.QUOTE_BOOKMARK_STATUS + "= \"1\"", null, null,
                        null, null);
                // For an empty result isAfterLast is already true after moveToFirst, so the loop
                // never runs.
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    Quote quote = new Quote(cursor.getInt(cursor
                            .getColumnIndex(DatabaseHelper.QUOTE_ID)),
                            cursor.getString(cursor
                                    .getColumnIndex(DatabaseHelper.QUOTE_TEXT)),
                            cursor.getString(cursor
                                    .getColumnIndex(DatabaseHelper.QUOTE_TEXT)),
                            cursor.getString(cursor
                                    .getColumnIndex(DatabaseHelper.QUOTE_READ_STATUS)),
                            cursor.getString(cursor
                                    .getColumnIndex(DatabaseHelper.QUOTE_BOOKMARK_STATUS)),
                            cursor.getString(cursor
                                    .getColumnIndex(DatabaseHelper.QUOTE_TEXT_ENG)));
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
     * Antar version of getAllBookMarkQuotes, filtering on the isbookmark column with the same text
     * 1 comparison and returning the rows collected so far on error.
     */
    public ArrayList<AntarQuote> getAllBookMarkAntarQuotes() {

        ArrayList<AntarQuote> quoteListAntar = new ArrayList<AntarQuote>();
        try {
            SQLiteDatabase db = databaseHalper.getReadableDatabase();
            Cursor cursor_antar = db.query(DatabaseHelper.ANTAR_TAB, null,
                    DatabaseHelper.ANTAR_ISBOOKMARK + "= \"1\"", null, null,
                    null, null);
            cursor_antar.moveToFirst();
            while (!cursor_antar.isAfterLast()) {
                AntarQuote quote = new AntarQuote(cursor_antar.getInt(cursor_antar
                        .getColumnIndex(DatabaseHelper.ANTAR_ID)),
                        cursor_antar.getString(cursor_antar
                                .getColumnIndex(DatabaseHelper.ANTAR_ENG_QUOTE)),
                        cursor_antar.getString(cursor_antar
                                .getColumnIndex(DatabaseHelper.ANTAR_ENG_QUOTE)),
                        cursor_antar.getString(cursor_antar
                                .getColumnIndex(DatabaseHelper.ANTAR_GUJ_QUOTE)),
                        cursor_antar.getString(cursor_antar
                                .getColumnIndex(DatabaseHelper.ANTAR_ISBOOKMARK)),
                        cursor_antar.getString(cursor_antar
                                .getColumnIndex(DatabaseHelper.ANTAR_READ_STATUS)));
                quoteListAntar.add(quote);
                cursor_antar.moveToNext();
            }
            cursor_antar.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return quoteListAntar;

    }

    /**
     * Writes status into the bookmark column of the quote with this id; getAllBookMarkQuotes later
     * lists only rows set to 1. The id is quoted, as in quote_id= "12", and SQLite converts that
     * literal to an integer when comparing it with the integer key, so row 12 is matched. The
     * result is true whenever no exception occurs, even if no row had that id, since the count
     * update returns is not read.
     */
    public boolean updateBookmark(int quoteId, String status) {

            boolean result;
            try {
                SQLiteDatabase db = databaseHalper.getWritableDatabase();
                ContentValues values = new ContentValues();
                values.put(DatabaseHelper.QUOTE_BOOKMARK_STATUS, status);
                db.update(DatabaseHelper.QUOTE_TAB, values,
                        DatabaseHelper.QUOTE_ID + "= \"" + quoteId + "\"", null);
                db.close();
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
                result = false;
            }
            return result;

    }

    /**
     * Same as updateBookmark but for the isbookmark column of the antar table.
     */
    public boolean updateAntarBookmark(int quoteId, String status) {

        boolean result_antar;
        try {
            SQLiteDatabase db = databaseHalper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(DatabaseHelper.ANTAR_ISBOOKMARK, status);
            db.update(DatabaseHelper.ANTAR_TAB, values,
                    DatabaseHelper.ANTAR_ID+ "= \"" + quoteId + "\"", null);
            db.close();
            result_antar = true;
        } catch (Exception e) {
            e.printStackTrace();
            result_antar = false;
        }
        return result_antar;

    }


    /**
     * Writes status into the read column of one quote; like the other updates it reports only
     * whether an exception occurred.
     */
    public boolean updateIsRead(int quoteId, String status) {
            boolean result;
            try {
                SQLiteDatabase db = databaseHalper.getWritableDatabase();
                ContentValues values = new ContentValues();
                values.put(DatabaseHelper.QUOTE_READ_STATUS, status);
                db.update(DatabaseHelper.QUOTE_TAB, values,
                        DatabaseHelper.QUOTE_ID + "= \"" + quoteId + "\"", null);
                db.close();
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
                result = false;
            }
            return result;
    }

    /**
     * Read-status counterpart of updateIsRead for the antar table, matched on its integer id.
     */
    public boolean updateIsAntarRead(int quoteId, String status) {
        boolean result_antar;
        try {
            SQLiteDatabase db = databaseHalper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(DatabaseHelper.ANTAR_READ_STATUS, status);
            db.update(DatabaseHelper.ANTAR_TAB, values,
                    DatabaseHelper.ANTAR_ID+ "= \"" + quoteId + "\"", null);
            db.close();
            result_antar = true;
        } catch (Exception e) {
            e.printStackTrace();
            result_antar = false;
        }
        return result_antar;
    }



    /**
     * Counts all quote rows by querying with no selection and taking the cursor's count; an
     * exception yields 0.
     */
    public int getAllQuotesSize() {
            int quoteListSize = 0;
            try {

                SQLiteDatabase db = databaseHalper.getReadableDatabase();
                Cursor cursor = db.query(DatabaseHelper.QUOTE_TAB, null, null, null,
                        null, null, null);
                // The count is read before the cursor is closed, since a closed cursor can no
                // longer report it.
                quoteListSize = cursor.getCount();
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
                quoteListSize = 0;
            }

            return quoteListSize;
    }
}
