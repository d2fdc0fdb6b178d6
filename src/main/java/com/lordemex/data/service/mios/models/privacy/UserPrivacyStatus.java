/*
 * Bundles a user's privacy state as received in JSON: an up-to-date flag, a consent group, the
 * current notice, the EULA and a list of per-country age records. It is itself Parcelable and
 * nests its parts, so a whole status can travel in one Parcel, with reads mirroring the write
 * order.
 */
package com.lordemex.data.service.mios.models.privacy;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class UserPrivacyStatus implements Parcelable{
    public final boolean upToDate;
    public final ConsentGroup consentGroup;
    public final PrivacyNotice notice;
    public final EulaContent eula;
    public final List<CountryAge> countryAgeList;

    public UserPrivacyStatus(@JsonProperty("UpToDate") boolean upToDate,
                             @JsonProperty("ConsentGroup") ConsentGroup consentGroup,
                             @JsonProperty("Notice") PrivacyNotice notice,
                             @JsonProperty("EULA") EulaContent eula,
                             @JsonProperty("CoutryAge") List<CountryAge> countryAgeList) {
        this.upToDate = upToDate;
        this.consentGroup = consentGroup;
        this.notice = notice;
        this.eula=eula;
        this.countryAgeList = countryAgeList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeByte((byte) (upToDate ? 1 : 0));
        // writeParcelable records each object's class name before its data, and a null member is
        // written as null and read back as null.
        parcel.writeParcelable(consentGroup, flags);
        parcel.writeParcelable(notice, flags);
        parcel.writeParcelable(eula, flags);
        parcel.writeTypedList(countryAgeList);
    }

    protected UserPrivacyStatus(Parcel in) {
        upToDate = in.readByte() != 0;
        // Each nested object is read with its own class's loader so the Parcel can resolve the
        // class named in the stream. The reads follow the write order above: byte, three
        // parcelables, then the typed list.
        consentGroup = in.readParcelable(ConsentGroup.class.getClassLoader());
        notice = in.readParcelable(PrivacyNotice.class.getClassLoader());
        eula = in.readParcelable(EulaContent.class.getClassLoader());
        countryAgeList = in.createTypedArrayList(CountryAge.CREATOR);
    }

    public static final Creator<UserPrivacyStatus> CREATOR = new Creator<UserPrivacyStatus>() {
        @Override
        public UserPrivacyStatus createFromParcel(Parcel in) {
            return new UserPrivacyStatus(in);
        }

        @Override
        public UserPrivacyStatus[] newArray(int size) {
            return new UserPrivacyStatus[size];
        }
    };
}
