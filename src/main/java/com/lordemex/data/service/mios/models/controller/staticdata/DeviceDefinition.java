/*
 * Device definition holding service names, subtype options and an engine device name, with JSON
 * property names on its constructor parameters and Android Parcelable support. writeToParcel
 * writes services, then subtype options, then the engine device. The Parcel constructor reads them
 * in that same order; changing one side alone would misalign every later field.
 */
package com.lordemex.data.service.mios.models.controller.staticdata;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class DeviceDefinition implements Parcelable {

    public final List<String> services;
    public final List<DeviceSubtypeOption> subtypeOptions;
    public final String engineDevice;

    public DeviceDefinition(@JsonProperty("services") List<String> services,
                            @JsonProperty("subtype_options") List<DeviceSubtypeOption> subtypeOptions,
                            @JsonProperty("engine_device") String engineDevice) {
        this.services = services;
        this.subtypeOptions = subtypeOptions;
        this.engineDevice = engineDevice;
    }

    @Override
    public String toString() {
        return "DeviceDefinition{" +
                "services=" + services +
                ", subtypeOptions=" + subtypeOptions +
                ", engineDevice='" + engineDevice + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.services);
        // A typed list is written without per-item class names, so reading it back needs
        // DeviceSubtypeOption.CREATOR, which the Parcel constructor supplies.
        dest.writeTypedList(this.subtypeOptions);
        dest.writeString(this.engineDevice);
    }

    protected DeviceDefinition(Parcel in) {
        // createStringArrayList returns null when a null list was written, so a null services list
        // survives the round trip as null.
        this.services = in.createStringArrayList();
        this.subtypeOptions = in.createTypedArrayList(DeviceSubtypeOption.CREATOR);
        this.engineDevice = in.readString();
    }

    public static final Parcelable.Creator<DeviceDefinition> CREATOR = new Parcelable.Creator<DeviceDefinition>() {
        @Override public DeviceDefinition createFromParcel(Parcel source) {
            return new DeviceDefinition(source);
        }

        @Override public DeviceDefinition[] newArray(int size) {
            return new DeviceDefinition[size];
        }
    };
}
