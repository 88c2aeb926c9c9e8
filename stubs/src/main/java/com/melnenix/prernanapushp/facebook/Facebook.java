package com.melnenix.prernanapushp.facebook;

/**
 * Stand-in for the app's copy of the Facebook SDK, which no registry serves: the sign-in and social service is not
 * rebuilt. The app only makes one.
 */
public class Facebook {

    public Facebook(String appId) {
    }
}
