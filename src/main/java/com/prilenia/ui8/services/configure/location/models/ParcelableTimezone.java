package com.prilenia.ui8.services.configure.location.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.lordemex.data.service.mios.models.info.Timezone;

/**
 * A timezone the location form offers: its shown name and the number the service requests carry.
 */
public class ParcelableTimezone implements Parcelable {
	/**
	 * Placeholder listed first, with an empty name, for when no timezone is chosen yet.
	 */
	public static final ParcelableTimezone EMPTY = new ParcelableTimezone(new Timezone("", "", "", 0, false));
	public final String name;
	public final int id;

	public ParcelableTimezone(Timezone timezone) {
		this.name = timezone.timezoneDescription;
		this.id = timezone.timezoneNum;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.name);
		dest.writeInt(this.id);
	}

	protected ParcelableTimezone(Parcel in) {
		this.name = in.readString();
		this.id = in.readInt();
	}

	public static final Creator<ParcelableTimezone> CREATOR = new Creator<ParcelableTimezone>() {
		@Override
		public ParcelableTimezone createFromParcel(Parcel source) {
			return new ParcelableTimezone(source);
		}

		@Override
		public ParcelableTimezone[] newArray(int size) {
			return new ParcelableTimezone[size];
		}
	};
}
