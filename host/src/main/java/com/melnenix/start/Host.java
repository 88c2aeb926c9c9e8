package com.melnenix.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.melnenix.webservice.QuoteService;

import java.io.File;
import java.net.URI;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * What the host, Robolectric, does for an app as Android and its surroundings would: the start and the tests
 * run the apps through it.
 */
public final class Host {

    private Host() {
    }

    /** Grants the permissions the manifest asks for, as Android does at install. */
    public static void grantRequestedPermissions(Application app) throws PackageManager.NameNotFoundException {
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
    }

    /**
     * Starts the replacement of the maker's web service at baseUrl, serving the data folder, and points the app's
     * WSConstants.BASE_URL at it.
     */
    public static QuoteService startWebService(Application app, File data, String baseUrl) throws Exception {
        QuoteService service = new QuoteService(data, URI.create(baseUrl).getPort());
        Class.forName(app.getPackageName() + ".utils.WSConstants").getField("BASE_URL").set(null, baseUrl);
        return service;
    }

    /** Runs what is due on the main looper. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets animations end: draws the window frame by frame for a second, as a screen would. */
    public static void settle(Activity activity) {
        View root = activity.getWindow().getDecorView();
        Bitmap frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 60; i++) {
            root.draw(new Canvas(frame));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /** Runs the main looper until the app's background work has made this true, ten seconds at most. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        if (!done.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }
}
