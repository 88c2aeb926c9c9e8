package com.melnenix.prernanapushp.activity;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.melnenix.prernanapushp.R;

/**
 * Settings screen: the switches that the reading screens and the push service read from the default preferences.
 */
public class SettingsActivity extends PreferenceActivity {

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.pref_general);
    }
}
