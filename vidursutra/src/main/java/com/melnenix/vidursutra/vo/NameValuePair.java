package com.melnenix.vidursutra.vo;

/**
 * The Class NameValuePair to store param and value to be send to server.
 *
 */
public class NameValuePair {

    /** The name. */
    private String mName;

    /** The value. */
    private String mValue;

    /**
     * flag to tell param should be encoded or not. By default it will be true.
     */
    private boolean shouldEncode;

    /**
     * Instantiates a new name value pair.
     *
     * @param mName the m name
     * @param mValue the m value
     */
    public NameValuePair(String mName, String mValue) {
        this.mName = mName;
        this.mValue = mValue;
        shouldEncode = true;
    }

    /**
     * Instantiates a new name value pair.
     *
     * @param mName the m name
     * @param mValue the m value
     * @param pShouldEncode flag to make decision to encode the param or not
     */
    public NameValuePair(String mName, String mValue, boolean pShouldEncode) {
        this.mName = mName;
        this.mValue = mValue;
        shouldEncode = pShouldEncode;
    }

    /**
     * Gets the name.
     *
     * @return the name
     */
    public String getName() {
        return mName;
    }

    /**
     * Gets the value.
     *
     * @return the value
     */
    public String getValue() {
        return mValue;
    }

    /**
     * Should encode.
     *
     * @return true, if successful
     */
    public boolean shouldEncode() {
        return shouldEncode;
    }
}
