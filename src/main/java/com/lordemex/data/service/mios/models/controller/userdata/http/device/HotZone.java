/*
 * Holds one hot zone's numeric ID, name, path and sensitivity. Jackson fills it from JSON through
 * the annotated constructor, and it moves between Android components as a Parcelable.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http.device;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Data for one hot zone
 */
public class HotZone implements Parcelable {
	/**
	 * The JSON key zone_id is mapped through the constructor parameter, not on this field.
	 */
	final public long hotZoneId;
	final public String name;
	final public String path;
	final public String sensitivity;
	
	/**
	 * @param hotZoneId - zone ID
	 * @param name - zone name
	 * @param path - zone path
	 * @param sensitivity - sensitivity setting
	 */
	public HotZone(
		@JsonProperty("zone_id") long hotZoneId,
		@JsonProperty("name") String name,
		@JsonProperty("path") String path,
		@JsonProperty("sensitivity") String sensitivity
	) {
		this.hotZoneId = hotZoneId;
		this.name = name;
		this.path = path;
		this.sensitivity = sensitivity;
		
	}
	
	@Override public String toString() {
		return "HotZone{" +
			"hotZoneId=" + hotZoneId +
			", name='" + name + '\'' +
			", path='" + path + '\'' +
			", sensitivity='" + sensitivity + '\'' +
			'}';
	}
	
	
	//Parcelable interface
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The long ID goes first and the three strings follow in a fixed order, which the Parcel
		// constructor reads back the same way; any change must be made on both sides or values
		// land in the wrong fields.
		dest.writeLong(this.hotZoneId);
		dest.writeString(this.name);
		dest.writeString(this.path);
		dest.writeString(this.sensitivity);
	}

	protected HotZone(Parcel in) {
		this.hotZoneId = in.readLong();
		this.name = in.readString();
		this.path = in.readString();
		this.sensitivity = in.readString();
	}

	public static final Parcelable.Creator<HotZone> CREATOR = new Parcelable.Creator<HotZone>() {
		@Override
		public HotZone createFromParcel(Parcel source) {
			return new HotZone(source);
		}

		@Override
		public HotZone[] newArray(int size) {
			return new HotZone[size];
		}
	};
}
