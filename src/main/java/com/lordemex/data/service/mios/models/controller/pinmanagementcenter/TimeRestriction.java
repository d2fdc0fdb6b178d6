/*
 * Date-and-time point kept as five strings (year, month, day, hour, minute), mapped by Jackson
 * with null fields omitted and made Parcelable so it can pass between Android components.
 * writeToParcel writes the five fields in a fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order; reordering one side alone would shift every
 * value into the wrong field.
 */
package com.lordemex.data.service.mios.models.controller.pinmanagementcenter;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties
@JsonInclude(JsonInclude.Include.NON_NULL)
public class TimeRestriction implements Parcelable {

    @JsonProperty("year")
    public String year;

    @JsonProperty("month")
    public String month;

    @JsonProperty("day")
    public String day;

    @JsonProperty("hour")
    public String hour;

    @JsonProperty("minute")
    public String minute;


    /**
     * Needed because declaring the Parcel constructor removes the implicit default one, and
     * Jackson's binding of the public fields needs a no-argument constructor.
     */
    public TimeRestriction() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.year);
        dest.writeString(this.month);
        dest.writeString(this.day);
        dest.writeString(this.hour);
        dest.writeString(this.minute);
    }

    protected TimeRestriction(Parcel in) {
        this.year = in.readString();
        this.month = in.readString();
        this.day = in.readString();
        this.hour = in.readString();
        this.minute = in.readString();
    }

    public static final Parcelable.Creator<TimeRestriction> CREATOR = new Parcelable.Creator<TimeRestriction>() {
        @Override
        public TimeRestriction createFromParcel(Parcel source) {
            return new TimeRestriction(source);
        }

        @Override
        public TimeRestriction[] newArray(int size) {
            return new TimeRestriction[size];
        }
    };
}
