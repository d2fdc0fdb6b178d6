/*
 * Holds one tab control read from JSON: its group, type, position strings, color format and a list
 * of DeviceControlState entries. It can also travel through Android parcels and Java
 * serialization. JSON may give a "states" array, or the single-state keys directly on the control.
 * In the second case the constructor folds those keys, plus the control's own group and type, into
 * one DeviceControlState. Equality, hashing, text output and parceling cover only the six stored
 * fields, so single-state values survive only inside states. The nested Builder calls the same
 * constructor, so both paths share that folding rule.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.lordemex.data.service.mios.models.Text;
import com.lordemex.data.service.mios.models.controller.userdata.http.Range;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.icons.Condition;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

/**
 * Fields are public final, but states is exposed as whatever list the constructor chose. A list
 * passed in keeps its own mutability.
 */
public class DeviceControl implements Parcelable, Serializable {

    @JsonProperty("ControlGroup") public final String controlGroup;
    @JsonProperty("ControlType") public final String controlType;
    @JsonProperty("top") public final String top;
    @JsonProperty("left") public final String left;
    @JsonProperty("ColorFormat") public final String colorFormat;
    /**
     * ACCEPT_SINGLE_VALUE_AS_ARRAY lets "states" arrive as a lone JSON object as well as an array;
     * either way the field holds a List.
     */
    @JsonFormat(with = JsonFormat.Feature.ACCEPT_SINGLE_VALUE_AS_ARRAY)
    @JsonProperty("states") public final List<DeviceControlState> states;

    /**
     * Each parameter carries the JSON key it is bound from. The first six map to stored fields.
     * The rest are never stored on the control and serve only to build a default state when states
     * is null.
     */
    public DeviceControl(
            @JsonProperty("ControlGroup") String controlGroup,
            @JsonProperty("ControlType") String controlType,
            @JsonProperty("top") String top,
            @JsonProperty("left") String left,
            @JsonProperty("ColorFormat") String colorFormat,
            @JsonFormat(with = JsonFormat.Feature.ACCEPT_SINGLE_VALUE_AS_ARRAY)
            @JsonProperty("states") List<DeviceControlState> states,

            // Single-state fields, used when no "states" list is given
            @JsonProperty("ControlCode") String controlCode,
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

        this.controlGroup = controlGroup;
        this.controlType = controlType;
        this.top = top;
        this.left = left;
        this.colorFormat = colorFormat;
        // Only a null states triggers the fallback; an empty list is kept, and then every
        // single-state argument is dropped. Example: JSON with ControlCode and Label but no states
        // gives a one-element states list. That state takes its controlCode and label from those
        // keys, and its controlGroup and controlType repeat this control's.
        if (states == null) {
            // singletonList is immutable, so code holding this control cannot add to or remove
            // from a list built here.
            this.states = Collections.singletonList(
                    new DeviceControlState(controlCode, controlGroup, controlType, style, horizontalMultiplier, controlStateCommand, display, label, labelUp, labelDown, labelSymbol, range, conditions));
        } else {
            this.states = states;
        }
    }

    /**
     * Null-safe comparison of the six stored fields, stopping at the first mismatch. List equality
     * is element-wise, so a singletonList and an ArrayList holding equal states match.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof DeviceControl)) {
            return false;
        }

        DeviceControl that = (DeviceControl) object;

        if (this.controlGroup != null ? !this.controlGroup.equals(that.controlGroup) : that.controlGroup != null) {
            return false;
        }
        if (this.controlType != null ? !this.controlType.equals(that.controlType) : that.controlType != null) {
            return false;
        }
        if (this.top != null ? !this.top.equals(that.top) : that.top != null) {
            return false;
        }
        if (this.left != null ? !this.left.equals(that.left) : that.left != null) {
            return false;
        }
        if (this.colorFormat != null ? !this.colorFormat.equals(that.colorFormat) : that.colorFormat != null) {
            return false;
        }
        if (this.states != null ? !this.states.equals(that.states) : that.states != null) {
            return false;
        }

        return true;
    }

    /**
     * Combines the same six fields as equals, in the same order, with the 31 multiplier; a null
     * field adds 0, so equal controls hash alike. Example: with only controlGroup "a" set, 97 is
     * multiplied by 31 five times. That gives 2777027647, which wraps in int arithmetic to
     * -1517939649.
     */
    @Override
    public int hashCode() {
        int result = this.controlGroup != null ? this.controlGroup.hashCode() : 0;
        result = (31 * result) + (this.controlType != null ? this.controlType.hashCode() : 0);
        result = (31 * result) + (this.top != null ? this.top.hashCode() : 0);
        result = (31 * result) + (this.left != null ? this.left.hashCode() : 0);
        result = (31 * result) + (this.colorFormat != null ? this.colorFormat.hashCode() : 0);
        result = (31 * result) + (this.states != null ? this.states.hashCode() : 0);

        return result;
    }

    @Override
    public String toString() {
        return "DeviceControl{" +
                "controlGroup='" + this.controlGroup + '\'' +
                ", controlType='" + this.controlType + '\'' +
                ", top='" + this.top + '\'' +
                ", left='" + this.left + '\'' +
                ", colorFormat='" + this.colorFormat + '\'' +
                ", states=" + this.states +
                '}';
    }

    /**
     * No file descriptors are written, so the contents mask is 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the five strings, then the states list, each state through its own writeToParcel. The
     * Parcel constructor reads them back in exactly this order, so a field added or moved here
     * must change there too.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.controlGroup);
        dest.writeString(this.controlType);
        dest.writeString(this.top);
        dest.writeString(this.left);
        dest.writeString(this.colorFormat);
        dest.writeTypedList(this.states);
    }

    /**
     * Rebuilds a control without the JSON fallback. states comes straight from
     * createTypedArrayList as a new ArrayList, or as null if a null list was written.
     */
    protected DeviceControl(Parcel in) {
        this.controlGroup = in.readString();
        this.controlType = in.readString();
        this.top = in.readString();
        this.left = in.readString();
        this.colorFormat = in.readString();
        this.states = in.createTypedArrayList(DeviceControlState.CREATOR);
    }

    /**
     * Android looks up this public static CREATOR to unparcel DeviceControl; newArray only
     * allocates an array of nulls.
     */
    public static final Parcelable.Creator<DeviceControl> CREATOR = new Parcelable.Creator<DeviceControl>() {

        @Override
        public DeviceControl createFromParcel(Parcel source) {
            return new DeviceControl(source);
        }

        @Override
        public DeviceControl[] newArray(int size) {
            return new DeviceControl[size];
        }
    };

    /**
     * Collects the stored fields and the single-state fields, then passes all of them to the main
     * constructor. A null states at build time therefore yields a one-element list made from the
     * single-state setters.
     */
    public static class Builder  {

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

        private String top;
        private String left;
        private String colorFormat;
        private List<DeviceControlState> states;

        public Builder() {

        }

        /**
         * Copies the six stored fields and shares the source's states list rather than copying it.
         * controlCode is seeded from controlGroup, and the other single-state fields start null.
         */
        public Builder(DeviceControl deviceControl) {
            this.controlGroup = deviceControl.controlGroup;
            this.controlType = deviceControl.controlType;
            this.top = deviceControl.top;
            this.left = deviceControl.left;
            this.colorFormat = deviceControl.colorFormat;
            this.states = deviceControl.states;
            this.controlCode = controlGroup;
        }

        /**
         * This and the other single-state setters feed only the fallback state; they have no
         * effect on build while states is non-null.
         */
        public Builder setControlCode(String controlCode) {
            this.controlCode = controlCode;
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

        public Builder setConditions(List<Condition> conditions) {
            this.conditions = conditions;
            return this;
        }

        /**
         * The control group is stored on the control and is also copied into a fallback state when
         * one is built.
         */
        public Builder setControlGroup(String controlGroup) {
            this.controlGroup = controlGroup;
            return this;
        }

        public Builder setControlType(String controlType) {
            this.controlType = controlType;
            return this;
        }

        public Builder setTop(String top) {
            this.top = top;
            return this;
        }

        public Builder setLeft(String left) {
            this.left = left;
            return this;
        }

        public Builder setColorFormat(String colorFormat) {
            this.colorFormat = colorFormat;
            return this;
        }

        /**
         * Null here makes build use the single-state fallback; an empty list keeps a control with
         * no states.
         */
        public Builder setStates(List<DeviceControlState> states) {
            this.states = states;
            return this;
        }

        /**
         * Each call makes a new control from the current values, handing over the builder's states
         * list without copying it.
         */
        public DeviceControl build() {
            return new DeviceControl(
                    controlGroup,
                    controlType,
                    top,
                    left,
                    colorFormat,
                    states,
                    controlCode,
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
