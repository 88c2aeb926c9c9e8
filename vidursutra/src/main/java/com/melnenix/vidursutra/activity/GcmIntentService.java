/*
 * Turns incoming Google Cloud Messaging intents into a single app notification. onHandleIntent
 * sorts each intent by GCM message type, pauses for a short fixed delay on ordinary messages, and
 * then calls sendNotification only if a stored preference allows it. sendNotification reads the
 * message text as a JSON array and builds a notification from the first object's msgtype. It then
 * links that notification to either the info screen or the home screen. The wake lock from
 * GcmBroadcastReceiver is released on every path through onHandleIntent.
 */
package com.melnenix.vidursutra.activity;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.melnenix.vidurniti.R;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GcmIntentService extends IntentService {
	/**
	 * Every notification is posted under this one id, so a new push replaces the one already
	 * showing.
	 */
	public static final int NOTIFICATION_ID = 1;
	/**
	 * These two values are matched against the "msgtype" field of the first JSON object; any other
	 * value takes the default branch.
	 */
	public static final int MSG_PUSH_INFO = 1;
	public static final int MSG_QUOTE = 2;
	public static final String TAG = "Vidur Sutra";
	Resources ress;

	public GcmIntentService() {
		super("GcmIntentService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		Bundle extras = intent.getExtras();
		String msg = intent.getStringExtra("message");
		GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
		// The getMessageType() intent parameter must be the intent you received
		// in your BroadcastReceiver.
		String messageType = gcm.getMessageType(intent);

		ress = getResources();

		if (!extras.isEmpty()) { // has effect of unparcelling Bundle
			// The error and deleted texts built here are not JSON arrays, so sendNotification logs
			// a JSONException and shows nothing for them.
			if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR
					.equals(messageType)) {
				sendNotification("Send error: " + extras.toString());
			} else if (GoogleCloudMessaging.MESSAGE_TYPE_DELETED
					.equals(messageType)) {
				sendNotification("Deleted messages on server: "
						+ extras.toString());
				// If it's a regular GCM message, do some work.
			} else if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE
					.equals(messageType)) {
				// This loop represents the service doing some work.
				for (int i = 0; i < 5; i++) {
					// Five passes of 500 ms delay the notification by about 2.5 seconds.
					Log.i(TAG,
							"Working... " + (i + 1) + "/5 @ "
									+ SystemClock.elapsedRealtime());
					try {
						Thread.sleep(500);
					} catch (InterruptedException e) {
					}
				}

				Log.i(TAG, "Completed work @ " + SystemClock.elapsedRealtime());
				// Post notification of received message.
				if (getSoundStatus()) {
					// The notification is only posted when the preference read by getSoundStatus
					// is true.
					sendNotification(msg);
				}
				Log.i(TAG, "Received: " + extras.toString());

			}
		}
		// Release the wake lock provided by the WakefulBroadcastReceiver.
		GcmBroadcastReceiver.completeWakefulIntent(intent);
	}

	/**
	 * Returns the stored boolean for this preference key, or true if it has never been set.
	 */
	private boolean getSoundStatus() {
		SharedPreferences sp = PreferenceManager
				.getDefaultSharedPreferences(this.getBaseContext());
		System.out.println("Notification: "
				+ sp.getBoolean("change_quote_color_when_quote_read", true));

		return sp.getBoolean("change_quote_color_when_quote_read", true);
	}

	NotificationCompat.Builder builder;

	private NotificationManager mNotificationManager;

	/**
	 * msg must hold a JSON array whose first element is an object with an integer "msgtype". A
	 * parse failure leaves mBuilder null, and the method returns without notifying.
	 */
	private void sendNotification(String msg) {
		mNotificationManager = (NotificationManager) this
				.getSystemService(Context.NOTIFICATION_SERVICE);

		NotificationCompat.Builder mBuilder = null;

		PendingIntent contentIntent = null;

		try {
			JSONArray messageArray = new JSONArray(msg);

			// An empty array makes getJSONObject(0) throw, and the catch below then leaves
			// mBuilder null.
			JSONObject c = messageArray.getJSONObject(0);

			int msgType = c.getInt("msgtype");

			switch (msgType) {

			case MSG_PUSH_INFO:

				final String msginfo = c.getString("msginfo");

				Intent myintent = new Intent(this, ActivityPushInfo.class);
				myintent.putExtra("isquote", false);
				myintent.putExtra("message", msginfo);

				// All three branches use request code 0 with FLAG_UPDATE_CURRENT, so the one
				// pending intent carries whatever extras the latest push set.
				contentIntent = PendingIntent.getActivity(this, 0, myintent,
						PendingIntent.FLAG_UPDATE_CURRENT);

				mBuilder = new NotificationCompat.Builder(this)
						.setSmallIcon(R.drawable.ic_main_icon_noti)
						.setContentTitle(
								getResources()
										.getString(R.string.app_name_final))
						.setStyle(
								new NotificationCompat.BigTextStyle().bigText(
										"Click for more detail"))
						.setContentText(
								"Click for more detail");

				// With auto cancel set, tapping the notification removes it as well as opening the
				// activity.
				mBuilder.setAutoCancel(true);

				break;

			case MSG_QUOTE:
				// For example, a payload of [{"msgtype":2,"quoteid":7}] opens HomeActivity with
				// quoteid 7 and isfrompush set to true.
				int quoteid = c.getInt("quoteid");

				Intent dailatQuote = new Intent(this, HomeActivity.class);
				dailatQuote.putExtra("isfrompush", true);

				dailatQuote.putExtra("isquote", true);

				dailatQuote.putExtra("quoteid", quoteid);

				contentIntent = PendingIntent
						.getActivity(this, 0, dailatQuote,
								PendingIntent.FLAG_UPDATE_CURRENT);

				mBuilder = new NotificationCompat.Builder(this)
						.setSmallIcon(R.drawable.ic_main_icon_noti)
						.setContentTitle(
								getResources()
										.getString(R.string.app_name_final))
						.setStyle(
								new NotificationCompat.BigTextStyle()
										.bigText(getResources()
												.getString(
														R.string.push_notification_detail_msg)))
						.setContentText(
								getResources()
										.getString(
												R.string.push_notification_detail_msg));

				mBuilder.setAutoCancel(true);

				break;

			default:

				// The default case still needs a "msginfo" string; without it getString throws and
				// nothing is shown.
				final String msginfoDefault = c.getString("msginfo");

				Intent defaultintent = new Intent(this,
						ActivityPushInfo.class);
				// Unlike MSG_PUSH_INFO, this intent sets no "isquote" extra.
				defaultintent.putExtra("message", msginfoDefault);

				contentIntent = PendingIntent.getActivity(this, 0,
						defaultintent, PendingIntent.FLAG_UPDATE_CURRENT);

				mBuilder = new NotificationCompat.Builder(this)
						.setSmallIcon(R.drawable.ic_main_icon_noti)
						.setContentTitle(
								getResources()
										.getString(R.string.app_name_final))
						.setStyle(
								new NotificationCompat.BigTextStyle()
										.bigText(getResources()
												.getString(
														R.string.pusth_notification_info_msg)))
						.setContentText(
								getResources().getString(
										R.string.pusth_notification_info_msg));

				mBuilder.setAutoCancel(true);

			}

		} catch (JSONException e) {

			Log.e("JSON Parser", "Error parsing data" + e.toString());

		}

		// Message was not valid JSON, nothing to show
		if (mBuilder == null) {
			return;
		}

		mBuilder.setContentIntent(contentIntent);

		// Using the fixed NOTIFICATION_ID means the newest push overwrites any earlier
		// notification from this service.
		mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());
	}
}
