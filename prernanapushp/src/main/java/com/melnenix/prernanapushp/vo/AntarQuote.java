/*
 * Mutable record for one Antar quote: an int id, English and Gujarati texts, a short English form,
 * and bookmark and read flags held as strings. It has no logic beyond one constructor and
 * accessors.
 */
package com.melnenix.prernanapushp.vo;

public class AntarQuote {
    private int antar_id;
    private String antar_eng_quote;
    private String antar_guj_quote;
    /**
     * Flags are strings, not booleans, so callers must compare them against whatever string values
     * they store.
     */
    private String antar_isbookmark;
    private String short_antar_eng_quote;
    private String antar_isread;

    /**
     * The parameter order differs from the field order: short_antar_eng_quote comes second, before
     * the full English text. Swapping the two string arguments compiles silently and stores them
     * in the wrong fields.
     */
    public AntarQuote(int antar_id, String short_antar_eng_quote, String antar_eng_quote, String antar_guj_quote, String antar_isbookmark, String antar_isread) {
        this.antar_id = antar_id;
        this.antar_eng_quote = antar_eng_quote;
        this.antar_guj_quote = antar_guj_quote;
        this.antar_isbookmark = antar_isbookmark;
        this.short_antar_eng_quote = short_antar_eng_quote;
        this.antar_isread = antar_isread;
    }

    public String getAntar_isread() {
        return antar_isread;
    }

    public void setAntar_isread(String antar_isread) {
        this.antar_isread = antar_isread;
    }

    public String getShort_antar_eng_quote() {
        return short_antar_eng_quote;
    }

    public void setShort_antar_eng_quote(String short_antar_eng_quote) {
        this.short_antar_eng_quote = short_antar_eng_quote;
    }

    public int getAntar_id() {
        return antar_id;
    }

    public void setAntar_id(int antar_id) {
        this.antar_id = antar_id;
    }

    public String getAntar_eng_quote() {
        return antar_eng_quote;
    }

    public void setAntar_eng_quote(String antar_eng_quote) {
        this.antar_eng_quote = antar_eng_quote;
    }

    public String getAntar_guj_quote() {
        return antar_guj_quote;
    }

    public void setAntar_guj_quote(String antar_guj_quote) {
        this.antar_guj_quote = antar_guj_quote;
    }

    public String getAntar_isbookmark() {
        return antar_isbookmark;
    }

    public void setAntar_isbookmark(String antar_isbookmark) {
        this.antar_isbookmark = antar_isbookmark;
    }

    /**
     * Returns the same field as getAntar_isbookmark; both read antar_isbookmark.
     */
    public String antar_isbookmark() {
        return antar_isbookmark;
    }
}
