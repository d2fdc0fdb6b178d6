/*
 * Parcelable copy of a text Attributes object, holding the strike-through value, color name and
 * font name, any of which may be null. It has value-based equals and hashCode, and writes and
 * reads the three fields in the same order.
 */
package com.prilenia.ui8.services.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.lordemex.data.service.mios.models.services.list.Attributes;

public class ParcelableAttributes implements Parcelable {
    public static final Creator<ParcelableAttributes> CREATOR = new Creator<ParcelableAttributes>() {
        @Override
        public ParcelableAttributes createFromParcel(Parcel in) {
            return new ParcelableAttributes(in);
        }

        @Override
        public ParcelableAttributes[] newArray(int size) {
            return new ParcelableAttributes[size];
        }
    };
    /**
     * Kept boxed so that a missing value survives the parcel round trip as null instead of
     * becoming 0.
     */
    public final Integer nsStrikeThrough;
    public final String colorName;
    public final String fontName;

    public ParcelableAttributes(@NonNull final Attributes attributes) {
        this.nsStrikeThrough = attributes.nSStrikeThrough;
        this.colorName = attributes.colorName;
        this.fontName = attributes.fontName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ParcelableAttributes that = (ParcelableAttributes) o;

        // Each field is compared null-safely, so two instances with all fields null are equal.
        if (nsStrikeThrough != null ? !nsStrikeThrough.equals(that.nsStrikeThrough) : that.nsStrikeThrough != null)
            return false;
        if (colorName != null ? !colorName.equals(that.colorName) : that.colorName != null)
            return false;
        return fontName != null ? fontName.equals(that.fontName) : that.fontName == null;

    }

    @Override
    public int hashCode() {
        // With every field null the hash is 0. Each later field is added after multiplying the
        // running total by 31, so the same values in different fields give different hashes.
        int result = nsStrikeThrough != null ? nsStrikeThrough.hashCode() : 0;
        result = 31 * result + (colorName != null ? colorName.hashCode() : 0);
        result = 31 * result + (fontName != null ? fontName.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag with the value, so both null and an Integer round-trip;
        // readValue returns an Object, which the constructor casts back.
        dest.writeValue(this.nsStrikeThrough);
        dest.writeString(this.colorName);
        dest.writeString(this.fontName);
    }

    /**
     * Order matches writeToParcel: the tagged value first, then the color name, then the font
     * name.
     */
    protected ParcelableAttributes(Parcel in) {
        this.nsStrikeThrough = (Integer) in.readValue(Integer.class.getClassLoader());
        this.colorName = in.readString();
        this.fontName = in.readString();
    }
}
