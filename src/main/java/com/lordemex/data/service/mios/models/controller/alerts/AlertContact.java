/*
 * Holds one contact entry attached to an alert, created by Jackson from four JSON properties and
 * passed between components as a Parcelable. All four fields are strings, so the parcel code
 * writes and reads them in one fixed order with no presence flags. equals and hashCode cover the
 * same four fields.
 */
package com.lordemex.data.service.mios.models.controller.alerts;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties
public class AlertContact implements Parcelable {
    @JsonProperty("PK_Contact")
    public String pKContact;

    @JsonProperty("PK_User")
    public String pKUser;

    @JsonProperty("Type")
    public String type;

    @JsonProperty("Contents")
    public String contents;


    /**
     * Jackson supplies null for any of the four properties the JSON lacks, and the values are
     * stored unchanged.
     */
    @JsonCreator
    public AlertContact(
            @JsonProperty("PK_Contact") String pKContact,
            @JsonProperty("PK_User") String pKUser,
            @JsonProperty("Type") String type,
            @JsonProperty("Contents") String contents) {

        this.pKContact = pKContact;
        this.pKUser = pKUser;
        this.type = type;
        this.contents = contents;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Null-safe comparison of all four fields; hashCode uses the same set, so equal contacts hash
     * alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AlertContact that = (AlertContact)o;

        if (pKContact != null ? !pKContact.equals(that.pKContact) : that.pKContact != null)
            return false;
        if (pKUser != null ? !pKUser.equals(that.pKUser) : that.pKUser != null) return false;
        if (type != null ? !type.equals(that.type) : that.type != null) return false;

        return contents != null ? contents.equals(that.contents) : that.contents == null;

    }

    @Override
    public int hashCode() {
        // Example: only pKContact "a" set gives 97 times 31 cubed, which is 2889727, because each
        // later null field adds 0.
        int result = pKContact != null ? pKContact.hashCode() : 0;
        result = 31 * result + (pKUser != null ? pKUser.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (contents != null ? contents.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AlertContact{" +
                "pKContact='" + pKContact + '\'' +
                ", pKUser='" + pKUser + '\'' +
                ", type='" + type + '\'' +
                ", contents='" + contents + '\'' +
                '}';
    }

    /**
     * The write order must match the read order in AlertContact(Parcel); writeString and
     * readString keep null, so a null field comes back null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.pKContact);
        dest.writeString(this.pKUser);
        dest.writeString(this.type);
        dest.writeString(this.contents);
    }

    protected AlertContact(Parcel in) {
        this.pKContact = in.readString();
        this.pKUser = in.readString();
        this.type = in.readString();
        this.contents = in.readString();
    }

    /**
     * Static CREATOR that Android uses to rebuild contacts from a parcel.
     */
    public static final Parcelable.Creator<AlertContact> CREATOR = new Parcelable.Creator<AlertContact>() {
        @Override
        public AlertContact createFromParcel(Parcel source) {
            return new AlertContact(source);
        }

        @Override
        public AlertContact[] newArray(int size) {
            return new AlertContact[size];
        }
    };
}
