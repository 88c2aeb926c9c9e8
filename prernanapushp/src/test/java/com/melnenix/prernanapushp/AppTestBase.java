package com.melnenix.prernanapushp;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.melnenix.prernanapushp.R;
import com.melnenix.prernanapushp.activity.HomeActivity;
import com.melnenix.prernanapushp.adapter.CustomDrawerAdapter;
import com.melnenix.prernanapushp.application.QuoteApplication;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/** Starts Prerna Na Puspo's home screen as Android does, on a fresh copy of the asset database. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected Application app;
    protected HomeActivity home;

    @Before
    public void setUpApp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        // The helper is a static of the app: let it open this test's database.
        QuoteApplication.databaseHelper = null;
        QuoteApplication.getInstance(app);
    }

    protected HomeActivity startHome() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
        idle();
        return home;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets animations end: the host draws the window frame by frame, as a screen would. */
    protected void settle() {
        View root = home.getWindow().getDecorView();
        Bitmap frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 60; i++) {
            root.draw(new Canvas(frame));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /** Taps the drawer entry with this name. */
    protected void openDrawerItem(String name) {
        ListView drawer = (ListView) home.findViewById(R.id.ha_lvDrawableListView);
        CustomDrawerAdapter adapter = (CustomDrawerAdapter) drawer.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i).getCategoryName().equals(name)) {
                drawer.performItemClick(null, i, i);
                idle();
                return;
            }
        }
        throw new AssertionError("no drawer item " + name);
    }

    protected Fragment content() {
        return home.getSupportFragmentManager().findFragmentById(R.id.ha_flContentContainer);
    }
}
