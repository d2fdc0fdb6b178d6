package com.prilenia.ui8.services.configure.contacts;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * One emergency contact of a monitoring service, as built by ContactFormBuilder: name, phone,
 * passcode, and its relationship value (sent as the contact number of the service requests).
 * Two contacts are equal when all their fields are.
 */
public class EmergencyContactData implements Parcelable {

    public static final Parcelable.Creator<EmergencyContactData> CREATOR = new Parcelable.Creator<EmergencyContactData>() {
        @Override
        public EmergencyContactData createFromParcel(Parcel source) {
            return new EmergencyContactData(source);
        }

        @Override
        public EmergencyContactData[] newArray(int size) {
            return new EmergencyContactData[size];
        }
    };

    public final String firstName;
    public final String lastName;
    public final String phone;
    public final String passcode;
    public final String relationship;

    public EmergencyContactData(String firstName, String lastName, String phone, String passcode, String relationship) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.phone = phone;
        this.passcode = passcode;
        this.relationship = relationship;
    }

    protected EmergencyContactData(Parcel in) {
        firstName = in.readString();
        lastName = in.readString();
        phone = in.readString();
        passcode = in.readString();
        relationship = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(phone);
        dest.writeString(passcode);
        dest.writeString(relationship);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        EmergencyContactData that = (EmergencyContactData) o;
        return Objects.equals(firstName, that.firstName) && Objects.equals(lastName, that.lastName)
                && Objects.equals(phone, that.phone) && Objects.equals(passcode, that.passcode)
                && Objects.equals(relationship, that.relationship);
    }

    @Override
    public int hashCode() {
        return Objects.hash(firstName, lastName, phone, passcode, relationship);
    }
}
