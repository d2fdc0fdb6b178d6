/*
 * Models one user of the controller's user data. Jackson reads it from a JSON object with the keys
 * "id", "Name" and "Level", spelled as in the constructor, and CREATOR restores it from a Parcel.
 * Parcel fields go id, name, level in both directions. equals and hashCode use all three fields,
 * and with no toString defined, Object's is used.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A user of the controller's user data: {"id": ..., "Name": ..., "Level": ...}.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class User implements Parcelable {

    public final int id;
    public final String name;
    public final int level;

    public User(@JsonProperty("id") int id, @JsonProperty("Name") String name, @JsonProperty("Level") int level) {
        this.id = id;
        this.name = name;
        this.level = level;
    }

    /**
     * Reads in the same order writeToParcel writes: id, name, then level.
     */
    protected User(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.level = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeInt(level);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof User)) return false;
        User user = (User) o;
        return id == user.id && level == user.level && (name != null ? name.equals(user.name) : user.name == null);
    }

    @Override
    public int hashCode() {
        // Worked example: id 1, name null and level 2 give 1, then 31*1+0 = 31, then 31*31+2 =
        // 963.
        int result = id;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        return 31 * result + level;
    }
}
