package com.melnenix.prernanapushp.facebook;

/** Stand-in for the app's copy of the Facebook SDK's request runner (see {@link Facebook}). */
public class AsyncFacebookRunner {

    public AsyncFacebookRunner(Facebook facebook) {
    }
}
