/*
 * Carries one device service's type, name, event URL and control URL. Jackson builds it from JSON
 * through the annotated constructor, or Android rebuilds it from a Parcel so it can pass between
 * components. Both constructors fill the same four final fields.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http.device;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ControlURL implements Parcelable{
	@JsonProperty("serviceType")
	final public String serviceType;
	
	@JsonProperty("service")
	final public String service;
	
	@JsonProperty("EventURL")
	final public String eventURL;
	
	/**
	 * The two URL keys are capitalised in the JSON while serviceType and service are not, so each
	 * key must match exactly as written.
	 */
	@JsonProperty("ControlURL")
	final public String controlURL;
	
	public ControlURL(
		@JsonProperty("serviceType") String serviceType,
		@JsonProperty("service") String service,
		@JsonProperty("EventURL") String eventURL,
		@JsonProperty("ControlURL") String controlURL
	) {
		this.serviceType = serviceType;
		this.service = service;
		this.eventURL = eventURL;
		this.controlURL = controlURL;
		
	}
	
	@Override public String toString() {
		return "Service{" +
			"serviceType = '" + serviceType + '\'' +
			",service = '" + service + '\'' +
			",eventURL = '" + eventURL + '\'' +
			",controlURL = '" + controlURL + '\'' +
			'}';
	}

	
	//Parcelable interface
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes the four strings in a fixed order that the Parcel constructor reads back the same
		// way; reordering either side would swap values between fields.
		dest.writeString(this.serviceType);
		dest.writeString(this.service);
		dest.writeString(this.eventURL);
		dest.writeString(this.controlURL);
	}

	protected ControlURL(Parcel in) {
		this.serviceType = in.readString();
		this.service = in.readString();
		this.eventURL = in.readString();
		this.controlURL = in.readString();
	}

	/**
	 * Android uses this static field to rebuild instances and arrays from a Parcel;
	 * createFromParcel hands the Parcel to the protected constructor.
	 */
	public static final Parcelable.Creator<ControlURL> CREATOR = new Parcelable.Creator<ControlURL>() {
		@Override
		public ControlURL createFromParcel(Parcel source) {
			return new ControlURL(source);
		}

		@Override
		public ControlURL[] newArray(int size) {
			return new ControlURL[size];
		}
	};
}
