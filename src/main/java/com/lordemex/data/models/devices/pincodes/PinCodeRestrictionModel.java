/*
 * Represents one time restriction of a pin code, holding fields parsed from text, the JSON type,
 * days and start/stop values, and millisecond bounds. Type strings may be one-letter codes or
 * display names; getTypeRestriction normalises them to display names, and
 * getRestrictionBuildRequest normalises them to codes for requests. Parcelling writes and reads
 * fields in one fixed order, carrying weekDays as characters.
 */
package com.lordemex.data.models.devices.pincodes;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.lordemex.data.service.mios.models.controller.pinmanagementcenter.TimeRestriction;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@JsonIgnoreProperties
public class PinCodeRestrictionModel implements Parcelable {
    /**
     * Set by PinCode's text parser; equals compares slot but not slotLock.
     */
    public String slot;
    public String slotLock;
    /**
     * Filled by the text parser and the Parcel constructor; it starts as an empty list, so
     * writeToParcel never iterates a null value.
     */
    public List<WEEK_DAYS> weekDays = new ArrayList<>();
    @JsonProperty("type")
    public String typeRestriction;
    @JsonProperty("days_of_week")
    public List<Integer> daysOfWeek;
    @JsonProperty("start")
    public TimeRestriction start;
    @JsonProperty("stop")
    public TimeRestriction stop;
    /**
     * Milliseconds that hold an absolute time for weekly text entries, the daily seconds value
     * times 1000, or the value computed by PinCode.initializeRestrictions from start and stop;
     * null until one of these sets them.
     */
    public Long startTime;
    public Long endTime;

    public PinCodeRestrictionModel() {
    }

    @SuppressLint("NewApi")
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        PinCodeRestrictionModel that = (PinCodeRestrictionModel) obj;

        // A null slot on this side skips the slot check, so it matches any slot in the other
        // object; slotLock and weekDays take no part in equality.
        if (slot != null ? !slot.equals(that.slot) : false) {
            return false;
        }
        // Objects.equals is null-safe for the remaining fields
        if (!Objects.equals(typeRestriction, that.typeRestriction))
        {
            return false;
        }
        if (!Objects.equals(daysOfWeek, that.daysOfWeek))
        {
            return false;
        }
        if (!Objects.equals(start, that.start))
        {
            return false;
        }
        if (!Objects.equals(stop, that.stop))
        {
            return false;
        }
        if (!Objects.equals(startTime, that.startTime))
        {
            return false;
        }
        if (!Objects.equals(endTime, that.endTime))
        {
            return false;
        }

        return true;
    }

    /**
     * Maps the type to its one-letter request code, ignoring case: t or Daily gives t, w or Weekly
     * gives w, and everything else, One Time included, gives o.
     */
    public String getRestrictionBuildRequest() {
        if (typeRestriction.equalsIgnoreCase("t") || typeRestriction.equalsIgnoreCase(PinCode.DAILY_RESTRICTIONS)) {
            return "t";
        } else if (typeRestriction.equalsIgnoreCase("w") || typeRestriction.equalsIgnoreCase(PinCode.WEEKLY_RESTRICTIONS)) {
            return "w";
        } else if (typeRestriction.equalsIgnoreCase("o") || typeRestriction.equalsIgnoreCase(PinCode.ONE_TIME_RESTRICTIONS)) {
            return "o";
        } else {
            return "o";
        }
    }

    /**
     * Uses the same matching as getRestrictionBuildRequest but returns display names, with null or
     * unknown types becoming DEFAULT_RESTRICTIONS.
     */
    public String getTypeRestriction() {
        if (typeRestriction != null) {
            if (typeRestriction.equalsIgnoreCase("t") || typeRestriction.equalsIgnoreCase(PinCode.DAILY_RESTRICTIONS)) {
                return PinCode.DAILY_RESTRICTIONS;
            } else if (typeRestriction.equalsIgnoreCase("w") || typeRestriction.equalsIgnoreCase(PinCode.WEEKLY_RESTRICTIONS)) {
                return PinCode.WEEKLY_RESTRICTIONS;
            } else if (typeRestriction.equalsIgnoreCase("o") || typeRestriction.equalsIgnoreCase(PinCode.ONE_TIME_RESTRICTIONS)) {
                return PinCode.ONE_TIME_RESTRICTIONS;
            } else {
                return PinCode.DEFAULT_RESTRICTIONS;
            }
        } else {
            return PinCode.DEFAULT_RESTRICTIONS;
        }

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.slot);
        dest.writeString(this.slotLock);
        dest.writeString(this.typeRestriction);
        // start and stop are written as nested Parcelables and read back with TimeRestriction's
        // class loader.
        dest.writeParcelable(start, flags);
        dest.writeParcelable(stop, flags);
        // Each nullable Long is written as a flag byte, 0 for null, or 1 followed by the value.
        if (startTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(startTime);
        }
        if (endTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(endTime);
        }
        // weekDays are written as their valueDay characters, which the Parcel constructor turns
        // back through WEEK_DAYS.setWeekDay; daysOfWeek is not written.
        List<Character> characterList = new ArrayList<>();
        for (WEEK_DAYS weekDay : weekDays) {
            characterList.add(weekDay.valueDay);
        }
        dest.writeList(characterList);
    }

    protected PinCodeRestrictionModel(Parcel in) {
        this.slot = in.readString();
        this.slotLock = in.readString();
        this.typeRestriction = in.readString();
        this.start = in.readParcelable(TimeRestriction.class.getClassLoader());
        this.stop = in.readParcelable(TimeRestriction.class.getClassLoader());
        if (in.readByte() == 0) {
            startTime = null;
        } else {
            startTime = in.readLong();
        }
        if (in.readByte() == 0) {
            endTime = null;
        } else {
            endTime = in.readLong();
        }
        List<Character> characterList = new ArrayList<>();
        in.readList(characterList, null);
        for (Character character : characterList) {
            weekDays.add(WEEK_DAYS.setWeekDay(character));
        }

    }

    public static final Parcelable.Creator<PinCodeRestrictionModel> CREATOR = new Parcelable.Creator<PinCodeRestrictionModel>() {
        @Override
        public PinCodeRestrictionModel createFromParcel(Parcel source) {
            return new PinCodeRestrictionModel(source);
        }

        @Override
        public PinCodeRestrictionModel[] newArray(int size) {
            return new PinCodeRestrictionModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
