package com.prilenia.ui8.services.configure.location;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The monitored location of a service, as filled in on the service location form
 * (ServiceLocationForm.build): the contact name, the address, its time zone and region, and the
 * emergency agency numbers for its zip code.
 */
public class ServiceLocationData implements Parcelable {

    public static final Parcelable.Creator<ServiceLocationData> CREATOR = new Parcelable.Creator<ServiceLocationData>() {
        @Override
        public ServiceLocationData createFromParcel(Parcel source) {
            return new ServiceLocationData(source);
        }

        @Override
        public ServiceLocationData[] newArray(int size) {
            return new ServiceLocationData[size];
        }
    };

    public final String firstName;
    public final String lastName;
    public final String zipCode;
    /** The time zone's shown name; timezoneId is its lookup id. */
    public final String timezone;
    public final String timezoneId;
    public final String address;
    public final String address2;
    public final String city;
    /** The state's shown name; stateCode is its region code, null when no region matched. */
    public final String state;
    public final String stateCode;
    public final String county;
    public final String crossStreet;
    public final String specialInstructions;
    /** Emergency agency numbers for the zip code; null or empty when none are loaded. */
    public final List<String> agencies;

    public ServiceLocationData(String firstName, String lastName, String zipCode, String timezone, String timezoneId,
                               String address, String address2, String city, String state, String stateCode,
                               String county, String crossStreet, String specialInstructions, List<String> agencies) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.zipCode = zipCode;
        this.timezone = timezone;
        this.timezoneId = timezoneId;
        this.address = address;
        this.address2 = address2;
        this.city = city;
        this.state = state;
        this.stateCode = stateCode;
        this.county = county;
        this.crossStreet = crossStreet;
        this.specialInstructions = specialInstructions;
        this.agencies = agencies;
    }

    protected ServiceLocationData(Parcel in) {
        firstName = in.readString();
        lastName = in.readString();
        zipCode = in.readString();
        timezone = in.readString();
        timezoneId = in.readString();
        address = in.readString();
        address2 = in.readString();
        city = in.readString();
        state = in.readString();
        stateCode = in.readString();
        county = in.readString();
        crossStreet = in.readString();
        specialInstructions = in.readString();
        agencies = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(zipCode);
        dest.writeString(timezone);
        dest.writeString(timezoneId);
        dest.writeString(address);
        dest.writeString(address2);
        dest.writeString(city);
        dest.writeString(state);
        dest.writeString(stateCode);
        dest.writeString(county);
        dest.writeString(crossStreet);
        dest.writeString(specialInstructions);
        dest.writeStringList(agencies);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
