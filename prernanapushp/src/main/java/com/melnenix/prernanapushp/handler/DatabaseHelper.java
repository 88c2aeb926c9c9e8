/*
 * Names the tables and columns the DAOs use and creates the tables of database3.db, version 4,
 * when the file is first opened. The tables hold quotes, antar quotes, bookmarks, antar bookmarks,
 * daily quotes, splash cards and sponsors. All columns are TEXT except the autoincrement integer
 * ids of the quote and antar tables. Each create statement uses IF NOT EXISTS, so running onCreate
 * again only adds absent tables and leaves existing ones and their rows unchanged, which onUpgrade
 * relies on.
 */
package com.melnenix.prernanapushp.handler;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "database3.db";

    //Quote Table Details
    public static final String QUOTE_TAB = "quotetable";
    public static final String QUOTE_ID = "quote_id";
    public static final String QUOTE_TEXT = "quote_text";
    public static final String QUOTE_READ_STATUS = "quote_isread";
    public static final String QUOTE_BOOKMARK_STATUS = "quote_bookmark";
    public static final String QUOTE_TEXT_ENG = "quote_eng";

    //Bookmark Table Details
    public static final String BOOKMARK_TAB = "bookmark";
    public static final String BOOKMARK_ID = "id";
    public static final String BOOKMARK_STATUS = "status";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on devices holding an older file;
     * that only creates missing tables, and columns of existing tables are not changed.
     */
    public static final int DATABASE_VERSION = 4;

    //Bookmark Antar Table Details
    public static final String BOOKMARK_ANTAR_TAB = "antar_bookmark";
    public static final String BOOKMARK_ANTAR_ID = "antar_id";
    public static final String BOOKMARK_ANTAR_STATUS = "antar_status";

    //Antar Table Details
    public static final String ANTAR_TAB = "holidays";
    public static final String ANTAR_ID = "id";
    public static final String ANTAR_ENG_QUOTE="eng_quote";
    public static final String ANTAR_GUJ_QUOTE="guj_quote";
    public static final String ANTAR_ISBOOKMARK="isbookmark";
    public static final String ANTAR_READ_STATUS="isread";

    // Daily Quote Table Details
    public static final String DAILY_QUOTE_TAB = "dailyquote";
    public static final String DAILY_QUOTE_ID = "quote_id";
    public static final String DAILY_QUOTE_TITLE = "quote";

    // Sponsor Table
    public static final String SPONSER_TAB = "sponser";
    public static final String SPONSER_ID = "id";
    public static final String SPONSER_NAME = "sponser_name";

    // Splash Card info Table
    public static final String SPLASH_CARD_INFO_TAB = "splashcardinfo";
    public static final String SPLASH_CARD_ID = "splashcardid";
    public static final String SPLASH_CARD_NAME = "splashcardname";
    public static final String SPLASH_CARD_URL = "splash_card_url";

    private static final String CREATE_ANTAR_QUOTE_TABLE = "CREATE TABLE IF NOT EXISTS " + ANTAR_TAB + "( "
            + ANTAR_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + ANTAR_ENG_QUOTE + " TEXT,"
            + ANTAR_GUJ_QUOTE + " TEXT,"
            + ANTAR_ISBOOKMARK + " TEXT,"
            + ANTAR_READ_STATUS + " TEXT)";


    private static final String CREATE_QUOTE_TABLE = "CREATE TABLE IF NOT EXISTS " + QUOTE_TAB + "( "
            + QUOTE_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + QUOTE_TEXT + " TEXT,"
            + QUOTE_READ_STATUS + " TEXT,"
            + QUOTE_BOOKMARK_STATUS + " TEXT)";

    /**
     * Bookmark ids are text primary keys, so each id appears at most once, and BookmarkDAO reads
     * id and status by position 0 and 1 from this column order.
     */
    private static final String CREATE_CONFIGURATION_TABLE = "CREATE TABLE IF NOT EXISTS "
            + BOOKMARK_TAB + "( " + BOOKMARK_ID + " text primary key,"
            + BOOKMARK_STATUS + " text)";

    private static final String CREATE_CONFIGURATION_TABLE_ANTAR = "CREATE TABLE IF NOT EXISTS "
            + BOOKMARK_ANTAR_TAB + "( " + BOOKMARK_ANTAR_ID + " text primary key,"
            + BOOKMARK_ANTAR_STATUS + " text)";

    private static final String CREATE_DAILY_QUOTE_TABLE = "CREATE TABLE IF NOT EXISTS "
            + DAILY_QUOTE_TAB + "( " + DAILY_QUOTE_ID + " text primary key,"
            + DAILY_QUOTE_TITLE + " text)";

    private static final String CREATE_SPLASH_INFO_TABLE = "CREATE TABLE IF NOT EXISTS "
            + SPLASH_CARD_INFO_TAB + "( " + SPLASH_CARD_ID
            + " text  primary key ," + SPLASH_CARD_NAME + " text ,"
            + SPLASH_CARD_URL + " text " + ")";

    private static final String CREATE_SPONSER_TABLE = "CREATE TABLE IF NOT EXISTS " + SPONSER_TAB
            + "( " + SPONSER_ID + " text primary key," + SPONSER_NAME + " text)";

    /**
     * Passes a null cursor factory, so queries return the default cursor type; the file itself is
     * opened on the first getReadableDatabase or getWritableDatabase call.
     */
    public DatabaseHelper(Context contex) {
        super(contex, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Called when database3.db does not yet exist; the statements create empty tables and insert
     * no rows.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_CONFIGURATION_TABLE);
        db.execSQL(CREATE_CONFIGURATION_TABLE_ANTAR);
        db.execSQL(CREATE_DAILY_QUOTE_TABLE);
        db.execSQL(CREATE_CONFIGURATION_TABLE_ANTAR);
        db.execSQL(CREATE_ANTAR_QUOTE_TABLE);
        db.execSQL(CREATE_QUOTE_TABLE);
        db.execSQL(CREATE_SPLASH_INFO_TABLE);
        db.execSQL(CREATE_SPONSER_TABLE);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Reusing onCreate keeps existing data across version changes, because every statement is
        // CREATE TABLE IF NOT EXISTS.
        onCreate(db);
    }
}
