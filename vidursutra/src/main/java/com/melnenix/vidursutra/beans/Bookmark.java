/*
 * Plain mutable holder pairing a bookmark id with a status, both stored as strings; the
 * no-argument constructor leaves both null until the setters are called.
 */
package com.melnenix.vidursutra.beans;

public class Bookmark {

	public Bookmark() {
		super();
	}

	public Bookmark(String bookMark_ID, String bookMarkStatus) {
		super();
		this.bookMark_ID = bookMark_ID;
		this.bookMarkStatus = bookMarkStatus;
	}

	private String bookMark_ID;
	private String bookMarkStatus;	     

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
