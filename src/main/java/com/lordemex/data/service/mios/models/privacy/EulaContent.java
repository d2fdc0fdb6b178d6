/*
 * Carries one end-user licence agreement text with its key, an OEM key, a version number and
 * whether it has been accepted, mapped from JSON by Jackson and passed between Android components
 * as a Parcel. Unlike the other models here, its fields are not final, so callers can change them
 * after construction. Equality and hashing use pkEula only.
 */
package com.lordemex.data.service.mios.models.privacy;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class EulaContent implements Parcelable{

    @JsonProperty("PK_Eula")
    public int pkEula;
    @JsonProperty("PK_Oem")
    public int pkOem;
    @JsonProperty("Version")
    public int version;
    @JsonProperty("EulaContent")
    public String eulaContent;
    @JsonProperty("Accepted")
    public boolean accepted;

    @JsonCreator
    public EulaContent(@JsonProperty("PK_Eula") int pkEula,
                             @JsonProperty("PK_Oem") int pkOem,
                             @JsonProperty("Version") int version,
                             @JsonProperty("EulaContent") String eulaContent,
                             @JsonProperty("Accepted") boolean accepted) {
        this.pkEula = pkEula;
        this.pkOem = pkOem;
        this.version = version;
        this.eulaContent = eulaContent;
        this.accepted = accepted;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;

        EulaContent that = (EulaContent) obj;

        if (pkEula != that.pkEula)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Returning the key itself keeps hashCode consistent with equals, which compares pkEula
        // alone. Records with equal keys but different text or versions land in the same bucket
        // and compare equal.
        return pkEula;
    }

    @Override
    public String toString() {
        return "CountryCode{" +
                "pkEula=" + pkEula + "pkOem" + pkOem +
                "', version='" + version + '\'' +
                ", eulaContent=" + eulaContent +
                ", accepted='" + accepted + '}';
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The field order here is the wire format. The Parcel constructor below reads the three
        // ints, the string and the byte in this same sequence, so any change must be made in both
        // places.
        parcel.writeInt(pkEula);
        parcel.writeInt(pkOem);
        parcel.writeInt(version);
        parcel.writeString(eulaContent);
        parcel.writeByte((byte) (accepted ? 1 : 0));
    }

    protected EulaContent(Parcel in) {
        pkEula = in.readInt();
        pkOem = in.readInt();
        version = in.readInt();
        eulaContent = in.readString();
        accepted = in.readByte() != 0;
    }

    public static final Creator<EulaContent> CREATOR = new Creator<EulaContent>() {
        @Override
        public EulaContent createFromParcel(Parcel in) {
            return new EulaContent(in);
        }

        @Override
        public EulaContent[] newArray(int size) {
            return new EulaContent[size];
        }
    };

}
