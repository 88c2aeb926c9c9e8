package com.melnenix.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import com.bluejamesbond.text.DocumentView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Starts the app of the module on whose test classpath it runs, in its host Robolectric, as Android would: the
 * launcher activity from the manifest, with the permissions the manifest asks for (see {@link Host}), and the
 * replacement of the maker's web service serving the folder named by start.service at start.baseUrl. Writes a
 * screenshot of the first screen to the PNG named by the start.png property and prints the texts it shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(StartApp.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1); // also ends the web service
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Host.grantRequestedPermissions(app);
        Host.startWebService(app, new File(System.getProperty("start.service")), System.getProperty("start.baseUrl"));

        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = launch(intent);
        // A launcher that hands on to another screen and closes: follow it.
        while (activity.isFinishing() && (intent = shadowOf(activity).getNextStartedActivity()) != null) {
            activity = launch(intent);
        }
        Host.settle(activity);

        View root = activity.getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        String png = System.getProperty("start.png", "start.png");
        try (OutputStream out = new FileOutputStream(png)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(activity.getClass().getSimpleName() + " of " + app.getPackageName()
                + " (screenshot: " + png + ")");
        print(root, "");
    }

    @SuppressWarnings("unchecked")
    private static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Prints each text on the screen after the id of the view that holds it. */
    private static void print(View view, String holder) {
        if (view.getVisibility() == View.GONE) {
            return;
        }
        CharSequence text = view instanceof TextView ? ((TextView) view).getText()
                : view instanceof DocumentView ? ((DocumentView) view).getText() : null;
        if (text != null && text.length() > 0) {
            System.out.println("[" + holder + "] " + text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            String name = holder;
            if (view.getId() > 0) {
                try {
                    name = view.getResources().getResourceEntryName(view.getId());
                } catch (android.content.res.Resources.NotFoundException e) {
                    // an id made at run time
                }
            }
            if (view instanceof AdapterView) {
                // every row, also those below the screen's edge
                Adapter adapter = ((AdapterView<?>) view).getAdapter();
                for (int i = 0; i < adapter.getCount(); i++) {
                    print(adapter.getView(i, null, group), name);
                }
                return;
            }
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), name);
            }
        }
    }
}
