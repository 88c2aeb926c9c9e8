package com.melnenix.vidursutra.facebook;

/** Stand-in for the app's copy of the Facebook SDK's error (see {@link Facebook}). */
public class FacebookError extends RuntimeException {
}
