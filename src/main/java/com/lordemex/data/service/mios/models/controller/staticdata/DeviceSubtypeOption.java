/*
 * Subtype choice for a device: the subtype value plus nameTag and nameTagDef strings, taken from
 * the "subtype", "name_tag" and "name_tag_def" JSON properties. It is Parcelable so it can travel
 * inside DeviceDefinition's typed list. writeToParcel and the Parcel constructor handle the three
 * strings in the same order, and CREATOR is what createTypedArrayList calls to rebuild each entry.
 */
package com.lordemex.data.service.mios.models.controller.staticdata;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class DeviceSubtypeOption implements Parcelable {

    public final String subtype;
    public final String nameTag;
    public final String nameTagDef;

    public DeviceSubtypeOption(@JsonProperty("subtype") String subtype,
                               @JsonProperty("name_tag") String nameTag,
                               @JsonProperty("name_tag_def") String nameTagDef) {
        this.subtype = subtype;
        this.nameTag = nameTag;
        this.nameTagDef = nameTagDef;
    }

    @Override
    public String toString() {
        return "DeviceSubtypeOption{" +
                "subtype='" + subtype + '\'' +
                ", nameTag='" + nameTag + '\'' +
                ", nameTagDef='" + nameTagDef + '\'' +
                '}';
    }

    /**
     * Returns 0 because the object holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.subtype);
        dest.writeString(this.nameTag);
        dest.writeString(this.nameTagDef);
    }

    protected DeviceSubtypeOption(Parcel in) {
        this.subtype = in.readString();
        this.nameTag = in.readString();
        this.nameTagDef = in.readString();
    }

    public static final Parcelable.Creator<DeviceSubtypeOption> CREATOR = new Parcelable.Creator<DeviceSubtypeOption>() {
        @Override public DeviceSubtypeOption createFromParcel(Parcel source) {
            return new DeviceSubtypeOption(source);
        }

        @Override public DeviceSubtypeOption[] newArray(int size) {
            return new DeviceSubtypeOption[size];
        }
    };
}
