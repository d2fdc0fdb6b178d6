/*
 * Models one state of a tab control: code, group and type, style and horizontal multiplier
 * strings, a command, a display, four text labels, a range and a list of conditions. Each is read
 * from the JSON key named on it. The constructor stores every argument as given. equals, hashCode,
 * toString and the parcel pair all walk the same thirteen fields in the same order. Parceling
 * writes strings directly, nested objects with writeParcelable and conditions as a typed list, and
 * the protected Parcel constructor reads them back in that order. The nested Builder copies or
 * sets fields and copies non-empty condition lists before handing everything to the constructor.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.lordemex.data.service.mios.models.Text;
import com.lordemex.data.service.mios.models.controller.userdata.http.Range;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.icons.Condition;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Fields are public final, but nested objects and the conditions list are shared with whoever
 * passed them in, not copied.
 */
public class DeviceControlState implements Parcelable, Serializable {

    /**
     * These three keys match the ones DeviceControl reads, so a control without a states list can
     * fold its own values into a state of this type.
     */
    @JsonProperty("ControlCode") public final String controlCode;
    @JsonProperty("ControlGroup") public final String controlGroup;
    @JsonProperty("ControlType") public final String controlType;

    @JsonProperty("Style") public final String style;
    @JsonProperty("HorizontalMultiplier") public final String horizontalMultiplier;

    /**
     * Bound from the JSON key "Command". writeToParcel passes it to writeParcelable, so its type
     * must be Parcelable, as must Display, Text and Range.
     */
    @JsonProperty("Command") public final ControlStateCommand controlStateCommand;
    @JsonProperty("Display") public final Display display;
    @JsonProperty("Label") public final Text label;
    @JsonProperty("LabelUp") public final Text labelUp;
    @JsonProperty("LabelDown") public final Text labelDown;
    @JsonProperty("LabelSymbol") public final Text labelSymbol;

    @JsonProperty("Range") public final Range range;

    /**
     * May be null or empty. equals treats those two as different, because null only matches null.
     */
    @JsonProperty("Conditions") public final List<Condition> conditions;

    /**
     * Plain assignment of all thirteen arguments, with no null checks or copies. DeviceControl
     * calls this directly to build its fallback state.
     */
    public DeviceControlState(
            @JsonProperty("ControlCode") String controlCode,
            @JsonProperty("ControlGroup") String controlGroup,
            @JsonProperty("ControlType") String controlType,

            @JsonProperty("Style") String style,
            @JsonProperty("HorizontalMultiplier") String horizontalMultiplier,

            @JsonProperty("Command") ControlStateCommand controlStateCommand,
            @JsonProperty("Display") Display display,
            @JsonProperty("Label") Text label,
            @JsonProperty("LabelUp") Text labelUp,
            @JsonProperty("LabelDown") Text labelDown,
            @JsonProperty("LabelSymbol") Text labelSymbol,
            @JsonProperty("Range") Range range,
            @JsonProperty("Conditions") List<Condition> conditions) {

        this.controlCode = controlCode;
        this.controlGroup = controlGroup;
        this.controlType = controlType;
        this.style = style;
        this.horizontalMultiplier = horizontalMultiplier;
        this.controlStateCommand = controlStateCommand;
        this.display =  display;
        this.label = label;
        this.labelUp = labelUp;
        this.labelDown = labelDown;
        this.labelSymbol = labelSymbol;
        this.range = range;
        this.conditions = conditions;
    }

    /**
     * Null-safe, field-by-field comparison in declaration order that returns false at the first
     * mismatch; each nested type's own equals decides its field.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof DeviceControlState)) {
            return false;
        }

        DeviceControlState that = (DeviceControlState) object;

        if (this.controlCode != null ? !this.controlCode.equals(that.controlCode) : that.controlCode != null) {
            return false;
        }
        if (this.controlGroup != null ? !this.controlGroup.equals(that.controlGroup) : that.controlGroup != null) {
            return false;
        }
        if (this.controlType != null ? !this.controlType.equals(that.controlType) : that.controlType != null) {
            return false;
        }
        if (this.style != null ? !this.style.equals(that.style) : that.style != null) {
            return false;
        }
        if (this.horizontalMultiplier != null ? !this.horizontalMultiplier.equals(that.horizontalMultiplier) : that.horizontalMultiplier != null) {
            return false;
        }
        if (this.controlStateCommand != null ? !this.controlStateCommand.equals(that.controlStateCommand) : that.controlStateCommand != null) {
            return false;
        }
        if (this.display != null ? !this.display.equals(that.display) : that.display != null) {
            return false;
        }
        if (this.label != null ? !this.label.equals(that.label) : that.label != null) {
            return false;
        }
        if (this.labelUp != null ? !this.labelUp.equals(that.labelUp) : that.labelUp != null) {
            return false;
        }
        if (this.labelDown != null ? !this.labelDown.equals(that.labelDown) : that.labelDown != null) {
            return false;
        }
        if (this.labelSymbol != null ? !this.labelSymbol.equals(that.labelSymbol) : that.labelSymbol != null) {
            return false;
        }
        if (this.range != null ? !this.range.equals(that.range) : that.range != null) {
            return false;
        }
        if (this.conditions != null ? !this.conditions.equals(that.conditions) : that.conditions != null) {
            return false;
        }

        return true;
    }

    /**
     * Mixes the same thirteen fields as equals, in the same order, with the 31 multiplier; a null
     * field adds 0, so states equal under equals share a hash. Example: with only controlType "x"
     * set, the result is "x".hashCode() multiplied by 31 ten more times, wrapping in int
     * arithmetic.
     */
    @Override
    public int hashCode() {
        int result = this.controlCode != null ? this.controlCode.hashCode() : 0;
        result = (31 * result) + (this.controlGroup != null ? this.controlGroup.hashCode() : 0);
        result = (31 * result) + (this.controlType != null ? this.controlType.hashCode() : 0);
        result = (31 * result) + (this.style != null ? this.style.hashCode() : 0);
        result = (31 * result) + (this.horizontalMultiplier != null ? this.horizontalMultiplier.hashCode() : 0);
        result = (31 * result) + (this.controlStateCommand != null ? this.controlStateCommand.hashCode() : 0);
        result = (31 * result) + (this.display != null ? this.display.hashCode() : 0);
        result = (31 * result) + (this.label != null ? this.label.hashCode() : 0);
        result = (31 * result) + (this.labelUp != null ? this.labelUp.hashCode() : 0);
        result = (31 * result) + (this.labelDown != null ? this.labelDown.hashCode() : 0);
        result = (31 * result) + (this.labelSymbol != null ? this.labelSymbol.hashCode() : 0);
        result = (31 * result) + (this.range != null ? this.range.hashCode() : 0);
        result = (31 * result) + (this.conditions != null ? this.conditions.hashCode() : 0);

        return result;
    }

    @Override
    public String toString() {
        return "DeviceControlState{" +
                "controlCode='" + this.controlCode + '\'' +
                ", controlGroup='" + this.controlGroup + '\'' +
                ", controlType='" + this.controlType + '\'' +
                ", style='" + this.style + '\'' +
                ", horizontalMultiplier='" + this.horizontalMultiplier + '\'' +
                ", controlStateCommand=" + this.controlStateCommand +
                ", display=" + this.display +
                ", label=" + this.label +
                ", labelUp=" + this.labelUp +
                ", labelDown=" + this.labelDown +
                ", labelSymbol=" + this.labelSymbol +
                ", range=" + this.range +
                ", conditions=" + this.conditions +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here is the wire format: five strings, seven parcelables, then the conditions
     * list. writeParcelable records each object's class name along with its data and accepts null,
     * which is why the reader needs a class loader per field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.controlCode);
        dest.writeString(this.controlGroup);
        dest.writeString(this.controlType);
        dest.writeString(this.style);
        dest.writeString(this.horizontalMultiplier);
        dest.writeParcelable(this.controlStateCommand, flags);
        dest.writeParcelable(this.display, flags);
        dest.writeParcelable(this.label, flags);
        dest.writeParcelable(this.labelUp, flags);
        dest.writeParcelable(this.labelDown, flags);
        dest.writeParcelable(this.labelSymbol, flags);
        dest.writeParcelable(this.range, flags);
        dest.writeTypedList(this.conditions);
    }

    /**
     * Reads fields in the order writeToParcel wrote them. Each readParcelable uses the declared
     * type's class loader to find the written class. conditions comes back as a new ArrayList, or
     * as null if null was written.
     */
    protected DeviceControlState(Parcel in) {
        this.controlCode = in.readString();
        this.controlGroup = in.readString();
        this.controlType = in.readString();
        this.style = in.readString();
        this.horizontalMultiplier = in.readString();
        this.controlStateCommand = in.readParcelable(ControlStateCommand.class.getClassLoader());
        this.display = in.readParcelable(Display.class.getClassLoader());
        this.label = in.readParcelable(Text.class.getClassLoader());
        this.labelUp = in.readParcelable(Text.class.getClassLoader());
        this.labelDown = in.readParcelable(Text.class.getClassLoader());
        this.labelSymbol = in.readParcelable(Text.class.getClassLoader());
        this.range = in.readParcelable(Range.class.getClassLoader());
        this.conditions = in.createTypedArrayList(Condition.CREATOR);
    }

    /**
     * Android looks up this public static CREATOR to unparcel states, including those inside a
     * DeviceControl's typed list; newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<DeviceControlState> CREATOR = new Parcelable.Creator<DeviceControlState>() {

        @Override
        public DeviceControlState createFromParcel(Parcel source) {
            return new DeviceControlState(source);
        }

        @Override
        public DeviceControlState[] newArray(int size) {
            return new DeviceControlState[size];
        }
    };

    /**
     * Mutable staging for a DeviceControlState. Fields start null, and each setter overwrites one,
     * except setConditions, which ignores null and empty input.
     */
    public static class Builder {

        private String controlCode;
        private String controlGroup;
        private String controlType;
        private String style;
        private String horizontalMultiplier;
        private ControlStateCommand controlStateCommand;
        private Display display;
        private Text label;
        private Text labelUp;
        private Text labelDown;
        private Text labelSymbol;
        private Range range;
        private List<Condition> conditions;

        public Builder() {

        }

        /**
         * Copies every field of an existing state, sharing nested objects. A non-empty conditions
         * list is copied into a new ArrayList, so later changes to the source list do not reach
         * the builder. A null or empty source list leaves conditions null. A state with an empty
         * list therefore rebuilds with null conditions and is not equal to its source.
         */
        public Builder(DeviceControlState deviceControlState) {
            this.controlCode = deviceControlState.controlCode;
            this.controlGroup = deviceControlState.controlGroup;
            this.controlType = deviceControlState.controlType;
            this.style = deviceControlState.style;
            this.horizontalMultiplier = deviceControlState.horizontalMultiplier;
            this.controlStateCommand = deviceControlState.controlStateCommand;
            this.display = deviceControlState.display;
            this.label = deviceControlState.label;
            this.labelUp = deviceControlState.labelUp;
            this.labelDown = deviceControlState.labelDown;
            this.labelSymbol = deviceControlState.labelSymbol;
            this.range = deviceControlState.range;

            if (deviceControlState.conditions != null) {
                if (deviceControlState.conditions.size() > 0) {
                    this.conditions = new ArrayList<>(deviceControlState.conditions);
                }
            }
        }

        public Builder setControlCode(String controlCode) {
            this.controlCode = controlCode;
            return this;
        }

        public Builder setControlGroup(String controlGroup) {
            this.controlGroup = controlGroup;
            return this;
        }

        public Builder setControlType(String controlType) {
            this.controlType = controlType;
            return this;
        }

        public Builder setStyle(String style) {
            this.style = style;
            return this;
        }

        public Builder setHorizontalMultiplier(String horizontalMultiplier) {
            this.horizontalMultiplier = horizontalMultiplier;
            return this;
        }

        public Builder setControlStateCommand(ControlStateCommand controlStateCommand) {
            this.controlStateCommand = controlStateCommand;
            return this;
        }

        public Builder setDisplay(Display display) {
            this.display = display;
            return this;
        }

        public Builder setLabel(Text label) {
            this.label = label;
            return this;
        }

        public Builder setLabelUp(Text labelUp) {
            this.labelUp = labelUp;
            return this;
        }

        public Builder setLabelDown(Text labelDown) {
            this.labelDown = labelDown;
            return this;
        }

        public Builder setLabelSymbol(Text labelSymbol) {
            this.labelSymbol = labelSymbol;
            return this;
        }

        public Builder setRange(Range range) {
            this.range = range;
            return this;
        }

        /**
         * Only a non-empty list replaces the stored conditions, and it is copied first. Null or
         * empty input returns with no change, so conditions set earlier cannot be cleared here.
         * Example: setConditions with a two-element list, then setConditions(null), and build
         * still gets the two-element copy.
         */
        public Builder setConditions(List<Condition> conditions) {
            if (conditions != null) {
                if (conditions.size() > 0) {
                    this.conditions = new ArrayList<>(conditions);
                }
            }
            return this;
        }

        /**
         * Each call builds a new state from the current values. The builder's conditions list is
         * passed without another copy, so two states built from one builder share that list.
         */
        public DeviceControlState build() {
            return new DeviceControlState(
                    controlCode,
                    controlGroup,
                    controlType,
                    style,
                    horizontalMultiplier,
                    controlStateCommand,
                    display,
                    label,
                    labelUp,
                    labelDown,
                    labelSymbol,
                    range,
                    conditions
            );
        }
    }
}
