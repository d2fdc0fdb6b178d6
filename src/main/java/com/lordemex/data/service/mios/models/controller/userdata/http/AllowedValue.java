/*
 * Holds one permitted value for a setting: a raw string value paired with a Text label. Jackson
 * builds it from the "value" and "label" keys, and the Parcelable methods let it pass between
 * Android components. Equality and hashing both use the value and the label, so two instances
 * match only when both fields match, and a null field equals only another null field.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.lordemex.data.service.mios.models.Text;

public class AllowedValue implements Parcelable {

    public final String value;
    public final Text label;

    public AllowedValue(@JsonProperty("value") String value, @JsonProperty("label") Text label) {
        this.value = value;
        this.label = label;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Uses instanceof rather than a class comparison, so a subclass instance can equal an
        // AllowedValue when its fields match; a null argument also returns false here.
        if (!(o instanceof AllowedValue)) {
            return false;
        }

        AllowedValue that = (AllowedValue) o;

        if (value != null ? !value.equals(that.value) : that.value != null) {
            return false;
        }
        return label != null ? label.equals(that.label) : that.label == null;

    }

    @Override
    public int hashCode() {
        // A null field contributes 0, so an instance with both fields null hashes to 31 * 0 + 0 =
        // 0.
        int result = value != null ? value.hashCode() : 0;
        result = 31 * result + (label != null ? label.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AllowedValue{" +
            "value='" + value + '\'' +
            ", label=" + label +
            '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The value is written first and the label second, and the Parcel constructor reads them
        // back in that same order; changing one side alone would read fields into the wrong slots.
        dest.writeString(this.value);
        dest.writeParcelable(this.label, flags);
    }

    protected AllowedValue(Parcel in) {
        this.value = in.readString();
        this.label = in.readParcelable(Text.class.getClassLoader());
    }

    public static final Parcelable.Creator<AllowedValue> CREATOR = new Parcelable.Creator<AllowedValue>() {
        @Override
        public AllowedValue createFromParcel(Parcel source) {
            return new AllowedValue(source);
        }

        @Override
        public AllowedValue[] newArray(int size) {
            return new AllowedValue[size];
        }
    };
}
