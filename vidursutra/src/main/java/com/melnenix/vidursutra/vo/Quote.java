/*
 * Plain data holder for one quote: a numeric id, a short form and the full text, plus bookmark and
 * read flags kept as strings. It is filled by the five-argument constructor or by the empty
 * constructor and setters, with no checks, so any string field may stay null.
 */
package com.melnenix.vidursutra.vo;

public class Quote {

  private int id;
  private String shortQuote;
  private String quoteString;
  private String isBookmark;
  private String isRead;

  public Quote() {

  }

  /**
   * Arguments come as read flag then bookmark flag, the reverse of the field order, so swapping
   * them at a call site goes unnoticed.
   */
  public Quote(int id, String shortQuote, String quoteString, String isRead, String isBookmark) {
    this.id = id;
    this.shortQuote = shortQuote;
    this.quoteString = quoteString;
    this.isBookmark = isBookmark;
    this.isRead = isRead;
  }

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public String getShortQuote() {
    return shortQuote;
  }

  public void setShortQuote(String shortQuote) {
    this.shortQuote = shortQuote;
  }

  public String getQuoteString() {
    return quoteString;
  }

  public void setQuoteString(String quoteString) {
    this.quoteString = quoteString;
  }

  /**
   * @return the isBookmark
   */
  public String isBookmark() {
    return isBookmark;
  }

  /**
   * @param isBookmark the isBookmark to set
   */
  public void setBookmark(String isBookmark) {
    this.isBookmark = isBookmark;
  }

  /**
   * @return the isRead
   */
  public String getIsRead() {
    return isRead;
  }

  /**
   * @param isRead the isRead to set
   */
  public void setIsRead(String isRead) {
    this.isRead = isRead;
  }
}
