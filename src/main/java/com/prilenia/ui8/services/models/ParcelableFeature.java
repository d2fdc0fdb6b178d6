/*
 * Parcelable copy of a service Feature: its name, image name, value, optional text attributes and
 * separator flag. Nested Attributes are wrapped in ParcelableAttributes only when present. equals
 * and hashCode compare all five fields null-safely, with attributes compared through
 * ParcelableAttributes.equals. The parcel layout is three strings, a parcelable, then a tagged
 * value, and the reading constructor must follow that exact order.
 */
package com.prilenia.ui8.services.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.lordemex.data.service.mios.models.services.list.Feature;

public class ParcelableFeature implements Parcelable {
    /**
     * Used by Android to rebuild features from a Parcel, including inside lists of features
     * written by other parcelables.
     */
    public static final Creator<ParcelableFeature> CREATOR = new Creator<ParcelableFeature>() {
        @Override
        public ParcelableFeature createFromParcel(Parcel in) {
            return new ParcelableFeature(in);
        }

        @Override
        public ParcelableFeature[] newArray(int size) {
            return new ParcelableFeature[size];
        }
    };
    public final String featureName;
    public final String imageName;
    public final String featureValue;
    public final ParcelableAttributes attributes;
    /**
     * Boxed so that an unset separator stays null rather than false; writeValue and readValue
     * carry that null through the parcel.
     */
    public final Boolean hasSeparator;

    /**
     * feature must not be null. A null feature.attributes gives null here instead of an empty
     * ParcelableAttributes.
     */
    public ParcelableFeature(@NonNull final Feature feature) {
        this.featureName = feature.featureName;
        this.imageName = feature.imageName;
        this.featureValue = feature.featureValue;
        this.attributes = feature.attributes == null ? null : new ParcelableAttributes(feature.attributes);
        this.hasSeparator = feature.hasSeparator;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ParcelableFeature that = (ParcelableFeature) o;

        if (featureName != null ? !featureName.equals(that.featureName) : that.featureName != null)
            return false;
        if (imageName != null ? !imageName.equals(that.imageName) : that.imageName != null)
            return false;
        if (featureValue != null ? !featureValue.equals(that.featureValue) : that.featureValue != null)
            return false;
        // Delegates to ParcelableAttributes.equals, which compares strike-through, color and font,
        // so two features with equal attribute values match even when the instances differ.
        if (attributes != null ? !attributes.equals(that.attributes) : that.attributes != null)
            return false;
        return hasSeparator != null ? hasSeparator.equals(that.hasSeparator) : that.hasSeparator == null;

    }

    @Override
    public int hashCode() {
        // The hash uses the same five fields as equals, so equal features always hash alike; null
        // fields contribute 0 before the next multiply by 31.
        int result = featureName != null ? featureName.hashCode() : 0;
        result = 31 * result + (imageName != null ? imageName.hashCode() : 0);
        result = 31 * result + (featureValue != null ? featureValue.hashCode() : 0);
        result = 31 * result + (attributes != null ? attributes.hashCode() : 0);
        result = 31 * result + (hasSeparator != null ? hasSeparator.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.featureName);
        dest.writeString(this.imageName);
        dest.writeString(this.featureValue);
        // The nested attributes are written with their class name, and null is allowed, which
        // readParcelable relies on.
        dest.writeParcelable(this.attributes, flags);
        // The separator is written with a type tag because it may be null.
        dest.writeValue(this.hasSeparator);
    }

    /**
     * Reads back in write order. Changing the order in only one of these two methods would shift
     * every later field, for example reading the attributes bytes as a Boolean.
     */
    protected ParcelableFeature(Parcel in) {
        this.featureName = in.readString();
        this.imageName = in.readString();
        this.featureValue = in.readString();
        // The class loader lets readParcelable resolve the stored ParcelableAttributes class name.
        this.attributes = in.readParcelable(ParcelableAttributes.class.getClassLoader());
        this.hasSeparator = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }
}
