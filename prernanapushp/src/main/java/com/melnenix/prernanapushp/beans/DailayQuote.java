package com.melnenix.prernanapushp.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class DailayQuote implements Parcelable {
    public int dailayquoteid;
    public String dailayquote;

    public DailayQuote() {

    }

    public DailayQuote(int quoteid, String quote) {
        super();
        this.dailayquoteid = quoteid;
        this.dailayquote = quote;
    }

    public int getdailayquoteid() {
        return dailayquoteid;
    }

    public void setdailayquoteid(int quoteid) {
        this.dailayquoteid = quoteid;
    }

    public String getdailayquote() {
        return dailayquote;
    }

    // for passing an object to parcelable: we write its various properties in a
    // parcel
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(dailayquoteid);
        dest.writeString(dailayquote);
    }

    public static final Parcelable.Creator<DailayQuote> CREATOR = new Creator<DailayQuote>() {

        @Override
        public DailayQuote createFromParcel(Parcel source) {
            return new DailayQuote(source);
        }

        @Override
        public DailayQuote[] newArray(int size) {
            return new DailayQuote[size];
        }
    };

    // create another constructor that passes data from the parcel and sets it
    // to the properties
    private DailayQuote(Parcel in) {
        this.dailayquoteid = in.readInt();
        this.dailayquote = in.readString();
    }

}
