/*
 * Creates the app-wide DatabaseHelper once at startup and keeps it in a static field, and builds a
 * single analytics Tracker only when first requested.
 */
package com.melnenix.vidursutra.application;

import android.app.Application;
import android.content.Context;

import com.melnenix.vidurniti.R;
import com.melnenix.vidursutra.handler.DatabaseHelper;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

public class QuoteApplication extends Application{

	public static DatabaseHelper databaseHelper;
	private Tracker mTracker;

	/**
	 * Lazy singleton: builds the helper only while the field is null, then returns the same
	 * instance on every later call.
	 */
	public static DatabaseHelper getInstance(Context context){
		if(databaseHelper != null){
			return databaseHelper;
		} else{
			databaseHelper =new DatabaseHelper(context);
			return databaseHelper;
		}

	}
	public static final String PREFS_NAME = "preferences"; 


	public synchronized Tracker getDefaultTracker() {
		if (mTracker == null) {
			GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
			mTracker = analytics.newTracker(R.xml.global_tracker);
		}

		return mTracker;
	}


	@Override
	public void onCreate() {
		super.onCreate();
		// Sets the static field at startup so DailayQuoteDAO, which reads it directly, finds it
		// populated.
		getInstance(this);
	}
}
