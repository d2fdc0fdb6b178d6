/*
 * Describes one argument a scene command takes: its name, the prefix and suffix text around it,
 * and a default value that Jackson takes from the "defaultValue" key. It travels in a Parcel as
 * four strings in fixed order and is restored by CREATOR. SceneCommand writes and reads lists of
 * it with writeTypedList and createTypedArrayList. With no equals override, instances compare by
 * identity.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.command;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * An argument a scene command takes, with the text shown before and after its value.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SceneArgument implements Parcelable {

    public final String name;
    public final String prefix;
    public final String suffix;
    /**
     * Filled from the JSON key "defaultValue", not "value".
     */
    public final String value;

    public SceneArgument(@JsonProperty("name") String name,
                         @JsonProperty("prefix") String prefix,
                         @JsonProperty("suffix") String suffix,
                         @JsonProperty("defaultValue") String value) {
        this.name = name;
        this.prefix = prefix;
        this.suffix = suffix;
        this.value = value;
    }

    /**
     * Must mirror writeToParcel: name, prefix, suffix, then value.
     */
    protected SceneArgument(Parcel in) {
        this.name = in.readString();
        this.prefix = in.readString();
        this.suffix = in.readString();
        this.value = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(prefix);
        dest.writeString(suffix);
        dest.writeString(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SceneArgument> CREATOR = new Creator<SceneArgument>() {
        @Override
        public SceneArgument createFromParcel(Parcel in) {
            return new SceneArgument(in);
        }

        @Override
        public SceneArgument[] newArray(int size) {
            return new SceneArgument[size];
        }
    };
}
