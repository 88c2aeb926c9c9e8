/*
 * Value holder for one daily quote, an int id plus its text, which can be passed between Android
 * components as a Parcelable.
 */
package com.melnenix.vidursutra.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class DailayQuote implements Parcelable{
	
	public int dailayquoteid;
	public String dailayquote;
	
	
	public DailayQuote(){}
	
	
	public DailayQuote(int dailayquoteid, String dailayquote) {
		super();
		this.dailayquoteid = dailayquoteid;
		this.dailayquote = dailayquote;
	}
	

	public int getdailayquoteid() {
		return dailayquoteid;
	}


	public void setdailayquoteid(int dailayquoteid) {
		this.dailayquoteid = dailayquoteid;
	}


	public String getdailayquote() {
		return dailayquote;
	}


	@Override
	public int describeContents() {
		return 0;
	}


	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(dailayquoteid);
		dest.writeString(dailayquote);
		
	}
	
	 /**
	  * Must read the fields in the same order writeToParcel writes them, int then string; changing
	  * only one side corrupts the restored object.
	  */
	 private DailayQuote(Parcel in) {
		 dailayquoteid = in.readInt();
		 dailayquote = in.readString();
     }

     /**
      * Used by the platform to rebuild single instances and typed arrays from a Parcel.
      */
     public static final Parcelable.Creator<DailayQuote> CREATOR = new Parcelable.Creator<DailayQuote>() {
         public DailayQuote createFromParcel(Parcel source) {
             return new DailayQuote(source);
         }

         public DailayQuote[] newArray(int size) {
             return new DailayQuote[size];
         }
     };

}
