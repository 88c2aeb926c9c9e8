/*
 * Feeds push messages to the app as a broadcast and checks the notifications and screens they lead
 * to. receive sends the broadcast with the message JSON as an extra, expects it to start
 * GcmIntentService, runs that service's onHandleIntent on the started intent, and returns every
 * notification posted so far. The tests check that an info message opens ActivityPushInfo showing
 * its text, that a stored setting turned off stops notifications, and that a quote message opens
 * HomeActivity on the daily quote screen, with the quote fetched from the fake web service.
 */
package com.melnenix.vidursutra.activity;

import static com.melnenix.start.Host.idle;
import static com.melnenix.start.Host.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnenix.vidurniti.R;
import com.melnenix.vidursutra.AppTestBase;
import com.melnenix.vidursutra.fragment.FragmentDailyQuoteRending;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

public class PushMessageTest extends AppTestBase {

    /**
     * A one-element JSON array whose msginfo is the text that ActivityPushInfo must show.
     */
    private static final String INFO = "[{\"msgtype\":1,\"msginfo\":\"The temple opens at six.\"}]";

    /** Delivers a push message as the push service does and lets the service that it starts handle it. */
    private List<Notification> receive(String message) {
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .addCategory(app.getPackageName()).putExtra("message", message);
        // The broadcast is addressed to this package's category; the receiver only starts the
        // intent service, which the next lines check and run by hand.
        app.sendOrderedBroadcast(push, null);
        idle();
        Intent work = shadowOf(app).getNextStartedService();
        assertEquals(GcmIntentService.class.getName(), work.getComponent().getClassName());
        // Calling onHandleIntent directly runs the work on the test thread, so the notifications
        // exist when the manager is read.
        Robolectric.buildService(GcmIntentService.class, work).create().get().onHandleIntent(work);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications();
    }

    @Test
    public void infoMessageNotifiesAndOpensItsText() {
        List<Notification> notifications = receive(INFO);
        assertEquals(1, notifications.size());
        Intent open = shadowOf(notifications.get(0).contentIntent).getSavedIntent();
        assertEquals(ActivityPushInfo.class.getName(), open.getComponent().getClassName());

        ActivityPushInfo info = Robolectric.buildActivity(ActivityPushInfo.class, open).setup().get();
        ViewGroup content = (ViewGroup) info.findViewById(android.R.id.content);
        assertEquals("The temple opens at six.", ((TextView) content.getChildAt(0)).getText().toString());
    }

    @Test
    public void noNotificationWhenTheSettingIsOff() {
        // With change_quote_color_when_quote_read stored false, a message must post no
        // notification.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("change_quote_color_when_quote_read", false).commit();
        assertTrue(receive(INFO).isEmpty());
    }

    @Test
    public void quoteMessageOpensTheDailyScreenOnThatQuoteFromTheService() throws Exception {
        // The service serves two daily lines, and quoteid 2 must select the second.
        serve(new String[] {"Daily one.", "Daily two."}, new String[0]);
        List<Notification> notifications = receive("[{\"msgtype\":2,\"quoteid\":2}]");
        Intent open = shadowOf(notifications.get(0).contentIntent).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), open.getComponent().getClassName());

        home = Robolectric.buildActivity(HomeActivity.class, open).setup().get();
        idle();
        assertTrue(content() instanceof FragmentDailyQuoteRending);
        TextView quote = (TextView) content().getView().findViewById(R.id.txtQuote);
        // The text is waited for, because it arrives from the web service after the screen is up.
        waitFor(() -> "Daily two.".equals(quote.getText().toString()));
    }
}
