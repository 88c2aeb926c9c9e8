/*
 * Stores and reads sponsor rows in an SQLite table through the application's shared
 * DatabaseHelper. Adding writes an id and name, then reads the whole table back to log its size.
 * Clearing deletes every row, and reading turns each row into a Sponser.
 */
package com.melnenix.prernanapushp.handler;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.melnenix.prernanapushp.application.QuoteApplication;

import java.util.ArrayList;

public class SponserDAO {
    /**
     * Taken from the static field on QuoteApplication in the constructor, so that field must be
     * set before a SponserDAO is created.
     */
    private DatabaseHelper databaseHalper;

    public SponserDAO() {
        databaseHalper = QuoteApplication.databaseHelper;
    }

    //Insert a sponsor
    public void addSponser(Sponser sponser) {
        SQLiteDatabase db = databaseHalper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(DatabaseHelper.SPONSER_ID, sponser.getSponserID());
        values.put(DatabaseHelper.SPONSER_NAME, sponser.getSponserName());
        db.insert(DatabaseHelper.SPONSER_TAB, null, values);
        System.out.println("Size afte Add: " + getSponserData().size());

    }

    //clear Sponser Table
    public void clearSponser() {
        SQLiteDatabase db = databaseHalper.getWritableDatabase();
        // With no WHERE clause this removes all rows but keeps the table itself.
        db.execSQL("delete from " + DatabaseHelper.SPONSER_TAB);
        db.close();
    }

    //Get all sponsors
    public ArrayList<Sponser> getSponserData() {
        SQLiteDatabase db = databaseHalper.getReadableDatabase();
        Cursor cursor = db.query(DatabaseHelper.SPONSER_TAB, null, null, null,
                null, null, null);
        Sponser temp;
        ArrayList<Sponser> sponsers = new ArrayList<Sponser>();
        // On an empty table isAfterLast is already true here, so the loop is skipped and an empty
        // list is returned.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // Reads by position, so column 0 must hold the id and column 1 the name; parseInt
            // throws NumberFormatException if the id text is not an integer.
            temp = new Sponser(Integer.parseInt(cursor.getString(0)),
                    cursor.getString(1));
            sponsers.add(temp);
            cursor.moveToNext();
        }
        cursor.close();
        db.close();
        return sponsers;
    }
}
