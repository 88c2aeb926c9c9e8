/*
 * Shows the launching intent's "message" string extra in a single TextView made in code; when
 * there is no such extra, the view is empty.
 */
package com.melnenix.vidursutra.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows the text of an information push message.
 */
public class ActivityPushInfo extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = new TextView(this);
        message.setText(getIntent().getStringExtra("message"));
        setContentView(message);
    }
}
