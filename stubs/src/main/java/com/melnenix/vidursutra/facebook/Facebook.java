package com.melnenix.vidursutra.facebook;

import android.content.Context;
import android.os.Bundle;

/**
 * Stand-in for the app's copy of the Facebook SDK, which no registry serves: the sign-in and social service is not
 * rebuilt, so a dialog never reaches Facebook and is reported as cancelled.
 */
public class Facebook {

    public Facebook(String appId) {
    }

    public void dialog(Context context, String action, Bundle parameters, DialogListener listener) {
        listener.onCancel();
    }

    public interface DialogListener {
        void onComplete(Bundle values);

        void onFacebookError(FacebookError e);

        void onError(DialogError e);

        void onCancel();
    }
}
