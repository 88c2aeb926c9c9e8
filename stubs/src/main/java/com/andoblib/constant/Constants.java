package com.andoblib.constant;

/** Stand-in for the andoblib constants, which no registry serves. */
public class Constants {

    public static final String ERR_INVALID_RESPONSE = "Invalid response from the server";
}
