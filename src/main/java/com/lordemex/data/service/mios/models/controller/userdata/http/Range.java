/*
 * Holds a min and a max bound as strings under the capitalized "Min" and "Max" JSON keys, with
 * value equality and Parcelable support. Unlike AllowedValueRange, it applies no defaults, so
 * missing keys leave the fields null.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Range implements Parcelable {

    /**
     * The field annotations make serialization write the same "Min" and "Max" keys that the
     * constructor reads.
     */
    @JsonProperty("Min") public final String min;
    @JsonProperty("Max") public final String max;

    public Range(@JsonProperty("Min") String min, @JsonProperty("Max") String max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // An instanceof check, so a subclass instance with matching bounds counts as equal, and a
        // null argument returns false.
        if (!(o instanceof Range)) {
            return false;
        }

        Range range = (Range) o;

        if (min != null ? !min.equals(range.min) : range.min != null) {
            return false;
        }
        return max != null ? max.equals(range.max) : range.max == null;

    }

    @Override
    public int hashCode() {
        // A null bound contributes 0, so a range with both bounds null hashes to 0.
        int result = min != null ? min.hashCode() : 0;
        result = 31 * result + (max != null ? max.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Min is written first and max second, matching the read order in the Parcel constructor.
        // A null string is written as null and read back as null.
        dest.writeString(this.min);
        dest.writeString(this.max);
    }

    protected Range(Parcel in) {
        this.min = in.readString();
        this.max = in.readString();
    }

    public static final Parcelable.Creator<Range> CREATOR = new Parcelable.Creator<Range>() {
        @Override
        public Range createFromParcel(Parcel source) {
            return new Range(source);
        }

        @Override
        public Range[] newArray(int size) {
            return new Range[size];
        }
    };
}
