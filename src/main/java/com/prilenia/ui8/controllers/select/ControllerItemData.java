/*
 * Immutable value object holding one controller entry's key, name, two extra text lines, status,
 * position, selection flag, icon resource and status message in public final fields. It crosses
 * process or component boundaries as an Android Parcelable: writeToParcel writes the fields in a
 * fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order. The nested builder gathers values through chained setters, and build() passes them to the
 * public constructor. Its copy constructor seeds the builder from an existing instance, so a
 * variant can be made by changing only a few fields.
 */
package com.prilenia.ui8.controllers.select;

import android.os.Parcel;
import android.os.Parcelable;

import com.prilenia.ui8.controllers.status.ControllerItemStatus;

public class ControllerItemData implements Parcelable {

	public final String pkDevice;
	public final String controllerName;
	public final String secondaryText;
	public final String tertiaryText;
	public final ControllerItemStatus colorStatus;
	public final int position;
	public final boolean selected;
	public final int iconResId;
	public final String statusMessage;

	public ControllerItemData(String pkDevice, String controllerName, String secondaryText, String tertiaryText, ControllerItemStatus colorStatus, int position, boolean selected, int iconResId, String statusMessage) {
		this.pkDevice = pkDevice;
		this.controllerName = controllerName;
		this.secondaryText = secondaryText;
		this.tertiaryText = tertiaryText;
		this.colorStatus = colorStatus;
		this.position = position;
		this.selected = selected;
		this.iconResId = iconResId;
		this.statusMessage = statusMessage;
	}

	@Override
	public String toString() {
		return "ControllerItemData{" +
				"pkDevice='" + pkDevice + '\'' +
				", controllerName='" + controllerName + '\'' +
				", colorStatus=" + colorStatus +
				'}';
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.pkDevice);
		dest.writeString(this.controllerName);
		dest.writeString(this.secondaryText);
		dest.writeString(this.tertiaryText);
		// The status is stored as its enum ordinal, so colorStatus must be non-null here.
		// Reordering the ControllerItemStatus constants would also make older parcels decode to a
		// different status.
		dest.writeInt(this.colorStatus.ordinal());
		dest.writeInt(this.position);
		// The boolean travels as one byte, so true is written as 1 and read back as true because
		// any non-zero byte counts.
		dest.writeByte((byte) (selected ? 1 : 0));
		dest.writeInt(this.iconResId);
		dest.writeString(this.statusMessage);
	}

	protected ControllerItemData(Parcel in) {
		this.pkDevice = in.readString();
		this.controllerName = in.readString();
		this.secondaryText = in.readString();
		this.tertiaryText = in.readString();
		// The stored ordinal indexes values() directly. An ordinal outside the enum's range throws
		// ArrayIndexOutOfBoundsException.
		this.colorStatus = ControllerItemStatus.values()[in.readInt()];
		this.position = in.readInt();
		this.selected = in.readByte() != 0;
		this.iconResId = in.readInt();
		this.statusMessage = in.readString();
	}

	/**
	 * Android uses this field to rebuild instances and typed arrays when unparcelling.
	 */
	public static final Parcelable.Creator<ControllerItemData> CREATOR = new Parcelable.Creator<ControllerItemData>() {
		@Override
		public ControllerItemData createFromParcel(Parcel source) {
			return new ControllerItemData(source);
		}

		@Override
		public ControllerItemData[] newArray(int size) {
			return new ControllerItemData[size];
		}
	};

	/**
	 * Fields left unset keep Java defaults: null strings and status, 0 for position and icon,
	 * false for selected.
	 */
	public static class ControllerItemDataBuilder {
		private String pkDevice;
		private String controllerName;
		private String secondaryText;
		private String tertiaryText;
		private ControllerItemStatus colorStatus;
		private int position;
		private boolean selected;
		private int iconResId;
		private String statusMessage;

		public ControllerItemDataBuilder() {
		}

		/**
		 * Each call creates a new instance from the current builder state, so one builder can
		 * produce several items.
		 */
		public ControllerItemData build() {
			return new ControllerItemData(pkDevice, controllerName, secondaryText, tertiaryText, colorStatus, position, selected, iconResId, statusMessage);
		}

		public ControllerItemDataBuilder setColorStatus(ControllerItemStatus colorStatus) {
			this.colorStatus = colorStatus;
			return this;
		}

		public ControllerItemDataBuilder setSecondaryText(String secondaryText) {
			this.secondaryText = secondaryText;
			return this;
		}

		public ControllerItemDataBuilder setTertiaryText(String tertiaryText) {
			this.tertiaryText = tertiaryText;
			return this;
		}

		public ControllerItemDataBuilder setControllerName(String controllerName) {
			this.controllerName = controllerName;
			return this;
		}

		public ControllerItemDataBuilder setPosition(int position) {
			this.position = position;
			return this;
		}

		public ControllerItemDataBuilder setPkDevice(String pkDevice) {
			this.pkDevice = pkDevice;
			return this;
		}

		public ControllerItemDataBuilder setSelected(boolean selected) {
			this.selected = selected;
			return this;
		}

		public ControllerItemDataBuilder setStatusMessage(String statusMessage) {
			this.statusMessage = statusMessage;
			return this;
		}

		/**
		 * Copies every field, including iconResId, so build() immediately returns an equal-valued
		 * copy of data.
		 */
		public ControllerItemDataBuilder(ControllerItemData data) {
			this.pkDevice = data.pkDevice;
			this.controllerName = data.controllerName;
			this.secondaryText = data.secondaryText;
			this.tertiaryText = data.tertiaryText;
			this.colorStatus = data.colorStatus;
			this.position = data.position;
			this.selected = data.selected;
			this.iconResId = data.iconResId;
			this.statusMessage = data.statusMessage;
		}
	}

}
