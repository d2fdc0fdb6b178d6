/*
 * Copies the four string fields of a Region into an immutable object that Android can carry
 * through a Parcel, for example inside an Intent or Bundle. writeToParcel and the Parcel
 * constructor must keep the same field order, and CREATOR is the hook the platform calls to
 * rebuild instances and arrays.
 */
package com.prilenia.ui8.services.configure.location.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.lordemex.data.service.mios.models.info.Region;

public class ParcelableRegion implements Parcelable {
	public static final ParcelableRegion EMPTY = new ParcelableRegion(new Region("","","",""));
	public final String pkRegion;
	public final String regionName;
	public final String regionCode;
	public final String extraCode;

	public ParcelableRegion(Region region) {
		this.pkRegion = region.pKRegion;
		this.regionName = region.name;
		this.regionCode = region.code;
		this.extraCode = region.aMD1;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.pkRegion);
		dest.writeString(this.regionName);
		dest.writeString(this.regionCode);
		dest.writeString(this.extraCode);
	}

	/**
	 * Reads the fields in exactly the order writeToParcel wrote them; because all four are
	 * strings, swapping two reads would still run but would silently swap their values.
	 */
	protected ParcelableRegion(Parcel in) {
		this.pkRegion = in.readString();
		this.regionName = in.readString();
		this.regionCode = in.readString();
		this.extraCode = in.readString();
	}

	public static final Creator<ParcelableRegion> CREATOR = new Creator<ParcelableRegion>() {
		@Override
		public ParcelableRegion createFromParcel(Parcel source) {
			return new ParcelableRegion(source);
		}

		@Override
		public ParcelableRegion[] newArray(int size) {
			return new ParcelableRegion[size];
		}
	};
}
