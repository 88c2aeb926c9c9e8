/*
 * Pairs a quote id and a quote name, both strings, and implements Parcelable so Android can pass
 * instances through a Parcel. writeToParcel and the private Parcel constructor must handle the
 * fields in the same order.
 */
package com.melnenix.prernanapushp.vo;

import android.os.Parcel;
import android.os.Parcelable;

 public class DialyQuoteVo implements Parcelable {
	
	 	/**
	 	 * The fields are public as well as exposed through getters and setters, so they can change
	 	 * without the setters.
	 	 */
	 	public String quoteId; 
	 	public String quotename;
	 	
	 	public String getQuoteId() {
				return quoteId;
		}

		public void setQuoteId(String quoteId) {
			this.quoteId = quoteId;
		}

		public String getQuotename() {
			return quotename;
		}

		public void setQuotename(String quotename) {
			this.quotename = quotename;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			 // The write order is quoteId then quotename; the Parcel constructor reads in that
			 // order, and reordering only one side swaps the values.
			 dest.writeString(quoteId);
			 dest.writeString(quotename);
		}

		 /**
		  * Android looks up this static CREATOR field by name to rebuild objects from a Parcel.
		  */
		 public static final Parcelable.Creator<DialyQuoteVo> CREATOR = new Creator<DialyQuoteVo>() {
				@Override
				public DialyQuoteVo createFromParcel(Parcel source) {
					return new DialyQuoteVo(source);
				}
				@Override
				public DialyQuoteVo[] newArray(int size) {
					return new DialyQuoteVo[size];
				}
			};
		
			public DialyQuoteVo() {
				
			}
			
			public DialyQuoteVo(String quoteID, String quotename) {
				this.quoteId = quoteID;
				this.quotename = quotename;
			}
		
			private DialyQuoteVo(Parcel in) {
				quoteId = in.readString();
				quotename = in.readString();
			}

}
