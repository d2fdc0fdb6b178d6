/*
 * Parcelable image record of a wizard step whose JSON fields all go into one LinkedHashMap as
 * strings, with no declared fields. The Jackson any-setter and any-getter read and write that map.
 * The Parcel form is the entry count followed by alternating keys and values, which the protected
 * constructor consumes in the order writeToParcel produced.
 */
package com.lordemex.data.service.pella.models.wizards;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The image of a wizard step, kept as the key/value pairs the JSON gives.
 */
public class WizardImage implements Parcelable {

    private final Map<String, String> properties = new LinkedHashMap<>();

    public WizardImage() {
    }

    /**
     * Reads exactly the count written first by writeToParcel, then each key before its value.
     */
    protected WizardImage(Parcel in) {
        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            properties.put(in.readString(), in.readString());
        }
    }

    @JsonAnySetter
    public void set(String key, Object value) {
        // Non-null values are flattened with toString, so a JSON true is kept as "true"; null is
        // kept as null.
        properties.put(key, value != null ? value.toString() : null);
    }

    @JsonAnyGetter
    public Map<String, String> getProperties() {
        // The map itself is returned, so edits through it change this image's contents, equals and
        // hashCode.
        return properties;
    }

    public String get(String key) {
        return properties.get(key);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing the size before the entries lets the reading constructor stop after the right
        // number of pairs.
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
        // Equality depends only on the map entries; key order does not matter under Map equality.
        return o instanceof WizardImage && ((WizardImage) o).properties.equals(properties);
    }

    @Override
    public int hashCode() {
        return properties.hashCode();
    }

    @Override
    public String toString() {
        return "WizardImage" + properties;
    }

    public static final Creator<WizardImage> CREATOR = new Creator<WizardImage>() {
        @Override
        public WizardImage createFromParcel(Parcel in) {
            return new WizardImage(in);
        }

        @Override
        public WizardImage[] newArray(int size) {
            return new WizardImage[size];
        }
    };
}
