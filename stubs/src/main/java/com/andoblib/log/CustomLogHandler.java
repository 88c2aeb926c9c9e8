package com.andoblib.log;

import android.util.Log;

/** Stand-in for the andoblib log handler, which no registry serves: writes to the Android log. */
public class CustomLogHandler {

    private static final String TAG = "CustomLogHandler";

    public static void printInfo(String tag, String message) {
        Log.i(tag, message);
    }

    public static void printError(Exception e) {
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }
}
