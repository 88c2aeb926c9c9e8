package com.melnenix.prernanapushp.handler;

/**
 * A sponsor of the app, as the web service and the sponser table hold it.
 */
public class Sponser {

    private final int sponserID;
    private final String sponserName;

    public Sponser(int sponserID, String sponserName) {
        this.sponserID = sponserID;
        this.sponserName = sponserName;
    }

    public int getSponserID() {
        return sponserID;
    }

    public String getSponserName() {
        return sponserName;
    }
}
