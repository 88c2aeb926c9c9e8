package com.andoblib.customexception;

/** Stand-in for the andoblib exception, which no registry serves: an error message with its code. */
public class CustomException extends Exception {

    public CustomException(String message, int code) {
        super(message + " (" + code + ")");
    }
}
