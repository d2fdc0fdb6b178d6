/*
 * Groups all geofence tags of one user, identified by the user id, for reading from JSON and
 * passing through Android Parcels. Jackson builds instances through the static create factory,
 * which sends the tag list through UserDataUtils.getNonNullUnmodifiableList before storing it. The
 * public constructor and the Parcel constructor store the list they receive without that step.
 * equals and hashCode depend only on the user id and the list.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http.geofence;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.lordemex.data.service.mios.models.utils.UserDataUtils;

import java.util.List;

public class UserGeofence implements Parcelable {

    @JsonProperty("iduser")
    public final long pkUser;

    @JsonProperty("geotags")
    public final List<GeoTag> geoTags;

    public UserGeofence(long pkUser,
                        List<GeoTag> geoTags) {
        this.pkUser = pkUser;
        this.geoTags = geoTags;
    }

    @JsonCreator
    public static UserGeofence create(@JsonProperty("iduser") long pkUser,
                                      @JsonProperty("geotags") List<GeoTag> geoTags) {
        // This is the only path shown that applies getNonNullUnmodifiableList to the incoming JSON
        // list.
        return new UserGeofence(pkUser, UserDataUtils.getNonNullUnmodifiableList(geoTags));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UserGeofence)) return false;

        UserGeofence userGeofence = (UserGeofence) o;

        if (pkUser != userGeofence.pkUser) return false;
        // geoTags is dereferenced here and in hashCode, so it must be non-null. The instanceof
        // check also lets subclass instances compare equal.
        return geoTags.equals(userGeofence.geoTags);
    }

    @Override
    public int hashCode() {
        int result = (int) (pkUser ^ (pkUser >>> 32));
        result = 31 * result + geoTags.hashCode();
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.pkUser);
        // Each GeoTag is written with its own writeToParcel. The constructor below rebuilds the
        // tags with GeoTag.CREATOR into a new ArrayList, which is modifiable and skips the create
        // factory.
        dest.writeTypedList(this.geoTags);
    }

    protected UserGeofence(Parcel in) {
        this.pkUser = in.readLong();
        this.geoTags = in.createTypedArrayList(GeoTag.CREATOR);
    }

    public static final Parcelable.Creator<UserGeofence> CREATOR = new Parcelable.Creator<UserGeofence>() {
        @Override
        public UserGeofence createFromParcel(Parcel source) {
            return new UserGeofence(source);
        }

        @Override
        public UserGeofence[] newArray(int size) {
            return new UserGeofence[size];
        }
    };

}
