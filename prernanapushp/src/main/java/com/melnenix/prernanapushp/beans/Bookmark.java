/*
 * Holds a bookmark's identifier and status as two strings, set either through the two-argument
 * constructor or one field at a time after the empty constructor.
 */
package com.melnenix.prernanapushp.beans;

public class Bookmark {
    private String bookMark_ID;
    private String bookMarkStatus;

    public Bookmark() {
    }

    /**
     * Arguments are stored as given, with no null or format check.
     */
    public Bookmark(String bookMarkID, String bookMarkStatus) {
        super();
        this.bookMark_ID = bookMarkID;
        this.bookMarkStatus = bookMarkStatus;
    }

    public String getBookMark_ID() {
        return bookMark_ID;
    }

    public void setBookMark_ID(String bookMark_ID) {
        this.bookMark_ID = bookMark_ID;
    }

    public String getBookMarkStatus() {
        return bookMarkStatus;
    }

    public void setBookMarkStatus(String bookMarkStatus) {
        this.bookMarkStatus = bookMarkStatus;
    }

}
