/*
 * Keeps process-wide shared objects: a database helper held in a static field and an analytics
 * tracker. Each is built on first request. onCreate builds the helper with the application as its
 * context, so later callers share that one instance.
 */
package com.melnenix.prernanapushp.application;

import android.app.Application;
import android.content.Context;

import com.melnenix.prernanapushp.R;
import com.melnenix.prernanapushp.handler.DatabaseHelper;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

public class QuoteApplication extends Application {
    public static DatabaseHelper databaseHelper;
    private Tracker mTracker;
    public static final String PREFS_NAME = "preferences";

    /**
     * Only the first call's context is used to build the helper. Later calls return the stored
     * helper whatever context they pass.
     */
    public static DatabaseHelper getInstance(Context context) {
        if (databaseHelper == null) {
            databaseHelper = new DatabaseHelper(context);
        }
        return databaseHelper;
    }

    /**
     * Gets the default {@link Tracker} for this {@link Application}.
     *
     * @return tracker
     */
    synchronized public Tracker getDefaultTracker() {
        // The first call builds the tracker from the XML config; synchronized stops two threads
        // from each creating one.
        if (mTracker == null) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            mTracker = analytics.newTracker(R.xml.global_tracker);
        }
        return mTracker;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        QuoteApplication.getInstance(this);
    }
}
