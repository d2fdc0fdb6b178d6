/*
 * Keeps the three place fields of a zip code lookup so they can survive a screen restart. The
 * lookup constructor copies them, and the parcel methods write and read them as strings in the
 * same order.
 */
package com.prilenia.ui8.services.configure.location.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.lordemex.data.service.mios.models.info.ZipcodeDetails;

/**
 * The city, county and state a zip code lookup gave, kept across a screen restart.
 */
public class ParcelableZipcodeDetails implements Parcelable {
	public final String city;
	public final String county;
	public final String state;

	/**
	 * Reads the fields of details directly, so a null details throws a NullPointerException.
	 */
	public ParcelableZipcodeDetails(ZipcodeDetails details) {
		this.city = details.city;
		this.county = details.county;
		this.state = details.state;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.city);
		dest.writeString(this.county);
		dest.writeString(this.state);
	}

	/**
	 * Reads city, county and state in the order writeToParcel writes them.
	 */
	protected ParcelableZipcodeDetails(Parcel in) {
		this.city = in.readString();
		this.county = in.readString();
		this.state = in.readString();
	}

	public static final Creator<ParcelableZipcodeDetails> CREATOR = new Creator<ParcelableZipcodeDetails>() {
		@Override
		public ParcelableZipcodeDetails createFromParcel(Parcel source) {
			return new ParcelableZipcodeDetails(source);
		}

		@Override
		public ParcelableZipcodeDetails[] newArray(int size) {
			return new ParcelableZipcodeDetails[size];
		}
	};
}
