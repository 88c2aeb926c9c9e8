/*
 * Mutable record for one quote: an int id, short, full and English texts, and read and bookmark
 * flags held as strings.
 */
package com.melnenix.prernanapushp.vo;

public class Quote {
    private int id;
	private String shortQuote;
    private String quoteString;
    private String isRead;
    private String isBookmark;
    private String quoteStringEng;


    /**
     * Leaves id at 0 and every string null until the setters run.
     */
    public Quote(){

    }

    /**
     * isRead comes before isBookmark, while the fields list them in the opposite order. Since both
     * are strings, swapped arguments compile and store the flags in the wrong fields.
     */
    public Quote(int id, String shortQuote, String quoteString , String isRead, String isBookmark,String quoteStringEng) {
        this.id = id;
        this.shortQuote = shortQuote;
        this.quoteString = quoteString;
        this.isBookmark = isBookmark;
        this.isRead = isRead;
        this.quoteStringEng = quoteStringEng;
    }

    public String getQuoteStringEng() {
        return quoteStringEng;
    }

    public void setQuoteStringEng(String quoteStringEng) {
        this.quoteStringEng = quoteStringEng;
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
     * Despite the boolean-style name, this returns the raw bookmark string, which may be null.
     */
    public String isBookmark() {
        return isBookmark;
    }

    public void setBookmark(String bookmark) {
        isBookmark = bookmark;
    }

    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }
}
