/*
 * Holds a tooltip's fields as string pairs in insertion order. Jackson fills them through the
 * any-setter and serialises them back through the any-getter. Parcel writing and reading use one
 * layout: the pair count, then each key followed by its value.
 */
package com.lordemex.data.service.mios.models.controller.staticdata;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A tooltip of a device child definition, kept as the key/value pairs the JSON gives.
 */
public class Tooltip implements Parcelable {

    /**
     * Insertion order follows the JSON and survives parceling.
     */
    private final Map<String, String> properties = new LinkedHashMap<>();

    public Tooltip() {
    }

    protected Tooltip(Parcel in) {
        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            // The count written first bounds this loop, so the reads stay in step with
            // writeToParcel.
            properties.put(in.readString(), in.readString());
        }
    }

    @JsonAnySetter
    public void set(String key, Object value) {
        // Converts non-null values with toString, so true becomes "true". A null value is kept
        // under its key.
        properties.put(key, value != null ? value.toString() : null);
    }

    @JsonAnyGetter
    public Map<String, String> getProperties() {
        // The live map is returned, so callers' changes affect what is serialised and parceled.
        return properties;
    }

    public String get(String key) {
        // Gives null for a key that is absent and for one stored with a null value.
        return properties.get(key);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(properties.size());
        // Keys and values alternate, which is the order the Parcel constructor reads them back.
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
        // Compares only the pairs, so key order does not matter.
        return o instanceof Tooltip && ((Tooltip) o).properties.equals(properties);
    }

    @Override
    public int hashCode() {
        return properties.hashCode();
    }

    @Override
    public String toString() {
        return "Tooltip" + properties;
    }

    public static final Creator<Tooltip> CREATOR = new Creator<Tooltip>() {
        @Override
        public Tooltip createFromParcel(Parcel in) {
            return new Tooltip(in);
        }

        @Override
        public Tooltip[] newArray(int size) {
            return new Tooltip[size];
        }
    };
}
