/*
 * Checks the launch path and a database upgrade. The launcher intent must resolve to HomeActivity.
 * The home screen must show three quote cards whose texts all come from the quote table, and the
 * analytics tracker must hold the home screen's name. After that, a database marked as one version
 * older must still hold all its quotes.
 */
package com.melnenix.prernanapushp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.ViewGroup;

import com.bluejamesbond.text.DocumentView;
import com.melnenix.prernanapushp.AppTestBase;
import com.melnenix.prernanapushp.R;
import com.melnenix.prernanapushp.application.QuoteApplication;
import com.melnenix.prernanapushp.handler.DatabaseHelper;
import com.melnenix.prernanapushp.handler.QuoteDAO;
import com.melnenix.prernanapushp.vo.Quote;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class StartTest extends AppTestBase {

    @Test
    public void launcherShowsThreeQuoteCardsFromTheDatabaseAndTellsAnalytics() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());
        startHome();

        List<String> quotes = new ArrayList<String>();
        for (Quote quote : new QuoteDAO(app).getAllQuotes()) {
            quotes.add(quote.getQuoteString());
        }
        // The stored quote count must equal the noofquote resource.
        assertEquals(app.getResources().getInteger(R.integer.noofquote), quotes.size());
        ViewGroup cards = (ViewGroup) home.findViewById(R.id.linearLayoutLevel);
        assertEquals(3, cards.getChildCount());
        for (int i = 0; i < 3; i++) {
            ViewGroup holder = (ViewGroup) cards.getChildAt(i).findViewById(R.id.relativeLayout6);
            String text = ((DocumentView) holder.getChildAt(0)).getText().toString();
            // Each card's text must match some stored quote; the order is not checked.
            assertTrue(text, quotes.contains(text));
        }
        // "&cd" is the Google Analytics screen-name parameter, so the tracker must have been given
        // the home screen's name.
        assertEquals("Prerana na Pushpo Home", ((QuoteApplication) app).getDefaultTracker().get("&cd"));
    }

    @Test
    public void anUpdateOverAnEarlierDatabaseKeepsItsQuotes() {
        startHome();
        SQLiteDatabase db = QuoteApplication.getInstance(app).getWritableDatabase();
        // Sets the stored version one below DatabaseHelper.DATABASE_VERSION and closes the
        // database, so the next open sees an earlier database. The quote count read afterwards
        // must still equal noofquote.
        db.setVersion(DatabaseHelper.DATABASE_VERSION - 1);
        db.close();
        assertEquals(app.getResources().getInteger(R.integer.noofquote), new QuoteDAO(app).getAllQuotes().size());
    }
}
