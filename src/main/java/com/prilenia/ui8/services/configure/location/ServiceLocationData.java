/*
 * Holds the form's finished location values and carries them between Android components as a
 * Parcelable. The value constructor fills every field, writeToParcel writes them in one fixed
 * order, and the Parcel constructor, reached through CREATOR, reads them back in that same order.
 * The agencies list travels behind a presence flag, so a null list comes back as null.
 */
package com.prilenia.ui8.services.configure.location;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The monitored location as the service location form builds it: who lives there, the address,
 * the timezone (shown name and id), the state (shown name and region code) and the numbers of the
 * emergency agencies that serve the zip code.
 */
public class ServiceLocationData implements Parcelable {

    public final String firstName;
    public final String lastName;
    public final String zipCode;
    public final String timezone;
    public final String timezoneId;
    public final String address;
    public final String address2;
    public final String city;
    public final String state;
    public final String stateCode;
    public final String county;
    public final String crossStreet;
    public final String specialInstructions;
    /**
     * May be null. A null list and an empty list stay distinct after a parcel round trip.
     */
    public final List<String> agencies;

    public ServiceLocationData(String firstName,
                               String lastName,
                               String zipCode,
                               String timezone,
                               String timezoneId,
                               String address,
                               String address2,
                               String city,
                               String state,
                               String stateCode,
                               String county,
                               String crossStreet,
                               String specialInstructions,
                               List<String> agencies) {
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

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Reordering or adding a
     * field on only one side shifts every later read onto the wrong value.
     */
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
        // A flag of 0 means the list was null and nothing follows it. For example, an empty list
        // writes flag 1 and then size 0, so it is rebuilt as an empty list, not as null.
        agencies = in.readInt() == 0 ? null : in.createStringArrayList();
    }

    /**
     * Android rebuilds parcelled instances through this public static field, which must be named
     * CREATOR. newArray only allocates an array of nulls of the requested size.
     */
    public static final Creator<ServiceLocationData> CREATOR = new Creator<ServiceLocationData>() {
        @Override
        public ServiceLocationData createFromParcel(Parcel in) {
            return new ServiceLocationData(in);
        }

        @Override
        public ServiceLocationData[] newArray(int size) {
            return new ServiceLocationData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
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
        // The flag comes before the list so the reader knows whether a list follows. A 1 is always
        // followed by the list.
        dest.writeInt(agencies == null ? 0 : 1);
        if (agencies != null) {
            dest.writeStringList(agencies);
        }
    }
}
