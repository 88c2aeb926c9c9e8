/*
 * Before each test, grants the app its requested permissions, gives every media source a stub
 * description, and resets the app's static database helper so the test opens its own database.
 * Subclasses launch the home screen with startHome and may start the replacement web service with
 * serve. They drive the drawer with openDrawerItem and read the shown fragment with content. Any
 * service started is stopped after each test.
 */
package com.melnenix.prernanapushp;

import static com.melnenix.start.Host.idle;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.ListView;

import com.melnenix.prernanapushp.R;
import com.melnenix.prernanapushp.activity.HomeActivity;
import com.melnenix.prernanapushp.adapter.CustomDrawerAdapter;
import com.melnenix.prernanapushp.application.QuoteApplication;
import com.melnenix.start.Host;
import com.melnenix.webservice.QuoteService;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

/** Starts Prerna Na Puspo's home screen as Android does, on a fresh copy of the asset database. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected Application app;
    protected HomeActivity home;
    protected QuoteService service;

    @Before
    public void setUpApp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Host.grantRequestedPermissions(app);
        // Every media source reports a 200 ms duration and no preparation delay, so sounds can
        // play without real audio files.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        // The helper is a static of the app: let it open this test's database.
        QuoteApplication.databaseHelper = null;
        QuoteApplication.getInstance(app);
    }

    protected HomeActivity startHome() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup runs the activity through create, start and resume. idle then runs pending
        // main-looper work so the screen is complete before the test reads it.
        home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
        idle();
        return home;
    }

    /** Starts the web service's replacement on the port the app's URLs name, serving these lines. */
    protected QuoteService serve(String[] daily, String[] sponsors) throws Exception {
        // Each call gets its own temporary directory, so the two files hold only the lines passed
        // in.
        File data = Files.createTempDirectory("webservice").toFile();
        Files.write(new File(data, "daily.txt").toPath(), Arrays.asList(daily));
        Files.write(new File(data, "sponsors.txt").toPath(), Arrays.asList(sponsors));
        service = Host.startWebService(app, data, "http://localhost:8089");
        return service;
    }

    @After
    public void stopService() {
        // Service stays null when a test never calls serve.
        if (service != null) {
            service.stop();
        }
    }

    /** Taps the drawer entry with this name. */
    protected void openDrawerItem(String name) {
        ListView drawer = (ListView) home.findViewById(R.id.ha_lvDrawableListView);
        CustomDrawerAdapter adapter = (CustomDrawerAdapter) drawer.getAdapter();
        // The first entry whose category name matches exactly is clicked. idle lets the resulting
        // fragment change or started activity happen before returning.
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i).getCategoryName().equals(name)) {
                drawer.performItemClick(null, i, i);
                idle();
                return;
            }
        }
        throw new AssertionError("no drawer item " + name);
    }

    /**
     * The fragment now in the home screen's content container.
     */
    protected Fragment content() {
        return home.getSupportFragmentManager().findFragmentById(R.id.ha_flContentContainer);
    }
}
