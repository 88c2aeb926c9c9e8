/*
 * Holds the database name, version, table names and column names that the DAO classes share, and
 * creates the five tables. SQLiteOpenHelper calls onCreate on the first open and onUpgrade when
 * the stored version is below DATABASE_VERSION. Every statement uses CREATE TABLE IF NOT EXISTS,
 * so an upgrade keeps existing tables and rows and only adds tables that are absent.
 */
package com.melnenix.vidursutra.handler;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

    // DATABASE DETAIL
    public static final String DATABASE_NAME = "database3.db";
    /**
     * Raising this number makes SQLiteOpenHelper run onUpgrade the next time an older database
     * file is opened.
     */
    public static final int DATABASE_VERSION = 4;

    // TABLE NAME
    public static final String BOOKMARK_TAB = "bookmark";
    public static final String QUOTE_TAB = "quotetable";
    public static final String DAILY_QUOTE_TAB = "dailyquote";
    public static final String SPLASH_CARD_INFO_TAB = "splashcardinfo";
    public static final String SPONSER_TAB = "sponser";

    // TABLE COLUMNS
    public static final String BOOKMARK_ID = "id";
    public static final String BOOKMARK_STATUS = "status";

    public static final String QUOTE_ID = "quote_id";
    public static final String QUOTE_TEXT = "quote_text";
    public static final String QUOTE_READ_STATUS = "quote_isread";
    public static final String QUOTE_BOOKMARK_STATUS = "quote_bookmark";

    /**
     * Same column name as QUOTE_ID, but it is used in the daily quote table, and column names only
     * need to be unique within one table.
     */
    public static final String DAILY_QUOTE_ID = "quote_id";
    public static final String DAILY_QUOTE_TITLE = "quote";

    public static final String SPLASH_CARD_ID = "splashcardid";
    public static final String SPLASH_CARD_NAME = "splashcardname";
    public static final String SPLASH_CARD_URL = "splash_card_url";

    public static final String SPONSER_ID = "id";
    public static final String SPONSER_NAME = "sponser_name";


    public DatabaseHelper(Context contex) {
        super(contex, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public void onCreate(SQLiteDatabase db) {

        // The bookmark id and status are both stored as text, so BookmarkDAO reads both columns as
        // strings and parses the status itself.
        String TABLE_CONFIGURATION = "CREATE TABLE IF NOT EXISTS " + BOOKMARK_TAB + "( "
                + BOOKMARK_ID + " text primary key," + BOOKMARK_STATUS + " text)";
        db.execSQL(TABLE_CONFIGURATION);
        // Only the quote id is an autoincrementing integer key. The read and bookmark flags are
        // kept as text.
        String QUOTE_TABLE = "CREATE TABLE IF NOT EXISTS " + QUOTE_TAB + "( "
                + QUOTE_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + QUOTE_TEXT
                + " TEXT," + QUOTE_READ_STATUS + " TEXT,"
                + QUOTE_BOOKMARK_STATUS + " TEXT)";

        String DailyQuote_Table = "CREATE TABLE IF NOT EXISTS " + DAILY_QUOTE_TAB
                + "( " + DAILY_QUOTE_ID + " text primary key," + DAILY_QUOTE_TITLE + " text)";

        String Splash_Card_Table = "CREATE TABLE IF NOT EXISTS " + SPLASH_CARD_INFO_TAB + "( "
                + SPLASH_CARD_ID + " text  primary key ," + SPLASH_CARD_NAME + " text ,"
                + SPLASH_CARD_URL + " text )";

        String SPONSER_TABLE = "CREATE TABLE IF NOT EXISTS " + SPONSER_TAB + "( "
                + SPONSER_ID + " text primary key,"
                + SPONSER_NAME + " text)";

        db.execSQL(DailyQuote_Table);
        db.execSQL(QUOTE_TABLE);
        db.execSQL(Splash_Card_Table);
        db.execSQL(SPONSER_TABLE);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }
}
