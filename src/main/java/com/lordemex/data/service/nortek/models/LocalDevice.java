/*
 * Parcelable device record that keeps every JSON field as a string in an insertion-ordered map
 * instead of fixed fields. Jackson's any-setter fills the map and its any-getter writes the same
 * keys back out. Parcelling writes the entry count and then each key and value in map order, and
 * the Parcel constructor reads them back in that same order.
 */
package com.lordemex.data.service.nortek.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A device of the panel's local device list, kept as the key/value pairs the JSON gives.
 */
public class LocalDevice implements Parcelable {

    private final Map<String, String> properties = new LinkedHashMap<>();

    public LocalDevice() {
    }

    protected LocalDevice(Parcel in) {
        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            properties.put(in.readString(), in.readString());
        }
    }

    /**
     * Receives every JSON key, since the class declares no fields; a non-null value is stored in
     * its toString form, so the number 5 becomes "5", and a JSON null stays null.
     */
    @JsonAnySetter
    public void set(String key, Object value) {
        properties.put(key, value != null ? value.toString() : null);
    }

    @JsonAnyGetter
    public Map<String, String> getProperties() {
        // Returns the live map, not a copy, so changes through it alter this device and its
        // equality and hash.
        return properties;
    }

    public String get(String key) {
        return properties.get(key);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The count goes first so the Parcel constructor knows how many key/value pairs to read;
        // the two sides must keep this order.
        dest.writeInt(properties.size());
        for (Map.Entry<String, String> entry : properties.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        // Two devices are equal when their maps hold the same entries; Map equality ignores
        // insertion order.
        return o instanceof LocalDevice && ((LocalDevice) o).properties.equals(properties);
    }

    @Override
    public int hashCode() {
        return properties.hashCode();
    }

    @Override
    public String toString() {
        return "LocalDevice" + properties;
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<LocalDevice> CREATOR = new Creator<LocalDevice>() {
        @Override
        public LocalDevice createFromParcel(Parcel in) {
            return new LocalDevice(in);
        }

        @Override
        public LocalDevice[] newArray(int size) {
            return new LocalDevice[size];
        }
    };
}
