package com.melnenix.vidursutra.facebook;

/** Stand-in for the app's copy of the Facebook SDK's dialog error (see {@link Facebook}). */
public class DialogError extends Throwable {
}
