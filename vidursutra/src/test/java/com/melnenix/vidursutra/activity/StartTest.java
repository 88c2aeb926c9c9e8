/*
 * Checks the app's start path. The launcher intent reaches SplashActivity, which finishes and
 * starts HomeActivity with isfrompush false, and the home screen shows three quote cards drawn
 * from the asset database. Other tests check that a database marked one version older keeps its
 * quote count, and that a start registers for push messages through the fake web service only
 * while the stored counter is below four.
 */
package com.melnenix.vidursutra.activity;

import static com.melnenix.start.Host.idle;
import static com.melnenix.start.Host.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.view.ViewGroup;

import com.bluejamesbond.text.DocumentView;
import com.melnenix.vidurniti.R;
import com.melnenix.vidursutra.AppTestBase;
import com.melnenix.vidursutra.application.QuoteApplication;
import com.melnenix.vidursutra.handler.DatabaseHelper;
import com.melnenix.vidursutra.handler.QuoteDAO;
import com.melnenix.vidursutra.vo.Quote;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

public class StartTest extends AppTestBase {

    @Test
    public void launcherOpensHomeWithThreeQuoteCardsFromTheDatabase() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // The default of true makes this fail if the extra is missing.
        assertFalse(next.getExtras().getBoolean("isfrompush", true));

        home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        idle();
        List<String> quotes = new ArrayList<String>();
        for (Quote quote : new QuoteDAO(app).getAllQuotes()) {
            quotes.add(quote.getQuoteString());
        }
        // The database must hold exactly noofquote quotes.
        assertEquals(app.getResources().getInteger(R.integer.noofquote), quotes.size());
        ViewGroup cards = (ViewGroup) home.findViewById(R.id.linearLayoutLevel);
        assertEquals(3, cards.getChildCount());
        for (int i = 0; i < 3; i++) {
            // Each card holds its quote as a DocumentView, the first child of relativeLayout6, and
            // its text must be one of the database's quotes, in any order.
            ViewGroup holder = (ViewGroup) cards.getChildAt(i).findViewById(R.id.relativeLayout6);
            String text = ((DocumentView) holder.getChildAt(0)).getText().toString();
            assertTrue(text, quotes.contains(text));
        }
    }

    @Test
    public void anUpdateOverAnEarlierDatabaseKeepsItsQuotes() {
        startHome();
        SQLiteDatabase db = QuoteApplication.getInstance(app).getWritableDatabase();
        // Storing a version one below DATABASE_VERSION makes the helper's next open see an older
        // database and upgrade it, and the quotes must survive that.
        db.setVersion(DatabaseHelper.DATABASE_VERSION - 1);
        db.close();
        assertEquals(app.getResources().getInteger(R.integer.noofquote), new QuoteDAO(app).getAllQuotes().size());
    }

    @Test
    public void startRegistersForPushMessagesWhileFewerThanFourAreCounted() throws Exception {
        serve(new String[0], new String[0]);
        SharedPreferences preferences = app.getSharedPreferences("preferences", 0);
        // A counter of 3 means one more start should register, so the test waits for it to reach 4
        // and for the service to hold one id.
        preferences.edit().putInt("isGCMRegistere", 3).commit();
        startHome();
        waitFor(() -> preferences.getInt("isGCMRegistere", 0) == 4);
        assertEquals(1, service.getRegisteredIds().size());

        // A second start with the counter at 4 must not register again, so the ids stay at one and
        // the counter stays at 4.
        startHome();
        idle();
        assertEquals(1, service.getRegisteredIds().size());
        assertEquals(4, preferences.getInt("isGCMRegistere", 0));
    }
}
