package com.melnenix.vidursutra.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Launcher: opens {@link HomeActivity} as a start that does not come from a push message.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent home = new Intent(this, HomeActivity.class);
        home.putExtra("isfrompush", false);
        startActivity(home);
        finish();
    }
}
