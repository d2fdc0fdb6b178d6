package com.prilenia.ui8.services.configure.contacts;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

/**
 * One emergency contact as the forms, the session store and the service requests carry it.
 * The fifth value, relationship, holds the contact number the server gave the contact; the form
 * has no input for it and keeps it across edits.
 */
public class EmergencyContactData implements Parcelable
{
    public final String firstName;
    public final String lastName;
    public final String phone;
    public final String passcode;
    public final String relationship;

    @JsonCreator
    public EmergencyContactData(@JsonProperty("firstName") String firstName,
                                @JsonProperty("lastName") String lastName,
                                @JsonProperty("phone") String phone,
                                @JsonProperty("passcode") String passcode,
                                @JsonProperty("relationship") String relationship)
    {
        this.firstName = firstName;
        this.lastName = lastName;
        this.phone = phone;
        this.passcode = passcode;
        this.relationship = relationship;
    }

    protected EmergencyContactData(Parcel in)
    {
        firstName = in.readString();
        lastName = in.readString();
        phone = in.readString();
        passcode = in.readString();
        relationship = in.readString();
    }

    public static final Creator<EmergencyContactData> CREATOR = new Creator<EmergencyContactData>()
    {
        @Override
        public EmergencyContactData createFromParcel(Parcel in)
        {
            return new EmergencyContactData(in);
        }

        @Override
        public EmergencyContactData[] newArray(int size)
        {
            return new EmergencyContactData[size];
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(phone);
        dest.writeString(passcode);
        dest.writeString(relationship);
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        EmergencyContactData that = (EmergencyContactData) o;
        return Objects.equals(firstName, that.firstName)
                && Objects.equals(lastName, that.lastName)
                && Objects.equals(phone, that.phone)
                && Objects.equals(passcode, that.passcode)
                && Objects.equals(relationship, that.relationship);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(firstName, lastName, phone, passcode, relationship);
    }
}
