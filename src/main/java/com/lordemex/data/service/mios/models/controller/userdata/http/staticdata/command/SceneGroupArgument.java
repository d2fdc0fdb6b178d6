/*
 * Holds one name and value pair of a scene group command, built by Jackson from "name" and "value"
 * with unknown keys ignored. It crosses process boundaries as two strings in a Parcel, name then
 * value, and CREATOR rebuilds it through the protected constructor. equals and hashCode treat two
 * null fields as equal and hash a null field as 0.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.command;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A named argument value of a scene group command.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SceneGroupArgument implements Parcelable {

    public final String name;
    public final String value;

    public SceneGroupArgument(@JsonProperty("name") String name, @JsonProperty("value") String value) {
        this.name = name;
        this.value = value;
    }

    /**
     * Reads name before value, the order writeToParcel writes them.
     */
    protected SceneGroupArgument(Parcel in) {
        this.name = in.readString();
        this.value = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SceneGroupArgument> CREATOR = new Creator<SceneGroupArgument>() {
        @Override
        public SceneGroupArgument createFromParcel(Parcel in) {
            return new SceneGroupArgument(in);
        }

        @Override
        public SceneGroupArgument[] newArray(int size) {
            return new SceneGroupArgument[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SceneGroupArgument)) return false;
        SceneGroupArgument that = (SceneGroupArgument) o;
        return (name != null ? name.equals(that.name) : that.name == null)
                && (value != null ? value.equals(that.value) : that.value == null);
    }

    @Override
    public int hashCode() {
        // Example: name "a" and value "b" give 31*97+98 = 3105, since "a".hashCode() is 97 and
        // "b".hashCode() is 98. Both null give 0.
        int result = name != null ? name.hashCode() : 0;
        return 31 * result + (value != null ? value.hashCode() : 0);
    }
}
