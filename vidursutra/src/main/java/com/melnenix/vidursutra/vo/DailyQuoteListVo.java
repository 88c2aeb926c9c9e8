/*
 * Wraps the list of quotes decoded from the server so it can pass between Android components as a
 * Parcelable. The list and two inherited quote fields are written and read back in one fixed
 * order, and each element is rebuilt through DialyQuoteVo.CREATOR.
 */
package com.melnenix.vidursutra.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnenix.vidursutra.beans.DailayQuote;

import java.util.ArrayList;

public class DailyQuoteListVo extends DailayQuote implements Parcelable {

	private ArrayList<DialyQuoteVo> dailyQuoteVo;

	public DailyQuoteListVo() {
	}

	public ArrayList<DialyQuoteVo> getDailyQuoteVo() {
		return dailyQuoteVo;
	}

	public void setDailyQuoteVo(ArrayList<DialyQuoteVo> dailyQuoteVo) {
		this.dailyQuoteVo = dailyQuoteVo;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This write order (list, id, text) must match the read order in the Parcel constructor,
		// or the fields will be misread.
		dest.writeTypedList(dailyQuoteVo);
		dest.writeInt(dailayquoteid);
		dest.writeString(dailayquote);
	}

	private DailyQuoteListVo(Parcel in) {
		// If a null list was written, createTypedArrayList returns null, so a null list survives
		// the round trip.
		dailyQuoteVo = in.createTypedArrayList(DialyQuoteVo.CREATOR);
		dailayquoteid = in.readInt();
		dailayquote = in.readString();
	}

	public static final Parcelable.Creator<DailyQuoteListVo> CREATOR = new Parcelable.Creator<DailyQuoteListVo>() {
		public DailyQuoteListVo createFromParcel(Parcel pc) {
			return new DailyQuoteListVo(pc);
		}

		public DailyQuoteListVo[] newArray(int size) {
			return new DailyQuoteListVo[size];
		}
	};
}
