/*
 * Holds a minimum and a maximum bound as strings, deserialized from the "minimum" and "maximum"
 * keys. Defaults are filled in when either key is missing or null. It supports value equality and
 * can be written to a Parcel.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class AllowedValueRange implements Parcelable {

    /**
     * Fallback bounds applied only by the JSON constructor; the Parcel constructor restores
     * whatever strings were written.
     */
    private static final String MIN_VALUE = "0";
    private static final String MAX_VALUE = "100";

    public final String minimum;
    public final String maximum;

    public AllowedValueRange(@JsonProperty("minimum") String min, @JsonProperty("maximum") String max) {
        // Bounds are stored as strings without being parsed or checked, so a minimum above the
        // maximum is kept as given. For example, {"maximum":"255"} gives minimum "0" and maximum
        // "255", and an empty object gives "0" and "100".
        minimum = min == null ? MIN_VALUE : min;
        maximum = max == null ? MAX_VALUE : max;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Unlike AllowedValue, equality here requires exactly the same class, so a subclass
        // instance never equals a plain AllowedValueRange.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        AllowedValueRange that = (AllowedValueRange) o;

        if (minimum != null ? !minimum.equals(that.minimum) : that.minimum != null) {
            return false;
        }
        return maximum != null ? maximum.equals(that.maximum) : that.maximum == null;
    }

    @Override
    public int hashCode() {
        int result = minimum != null ? minimum.hashCode() : 0;
        result = 31 * result + (maximum != null ? maximum.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AllowedValueRange{" +
            "minimum=" + minimum +
            ", maximum=" + maximum +
            '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The minimum is written first and the maximum second, matching the read order in the
        // Parcel constructor below.
        dest.writeString(this.minimum);
        dest.writeString(this.maximum);
    }

    protected AllowedValueRange(Parcel in) {
        this.minimum = in.readString();
        this.maximum = in.readString();
    }

    public static final Parcelable.Creator<AllowedValueRange> CREATOR = new Parcelable.Creator<AllowedValueRange>() {
        @Override
        public AllowedValueRange createFromParcel(Parcel source) {
            return new AllowedValueRange(source);
        }

        @Override
        public AllowedValueRange[] newArray(int size) {
            return new AllowedValueRange[size];
        }
    };
}
