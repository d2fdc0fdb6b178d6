/*
 * Definition of a child device slot: a child device name, an engine device name, the engine
 * subtypes it accepts, a wizard string, minimum and maximum counts, and tooltips. The JSON
 * constructor splits the pipe-separated subtype string into a list and replaces a missing tooltip
 * list with an empty one. cloneWithSubtype narrows a definition to one of those subtypes.
 * isDirectChild decides whether getDeviceTypeIdentifier answers with engineDevice or childDevice.
 * The Parcel constructor reads fields in the same order that writeToParcel writes them.
 */
package com.lordemex.data.service.mios.models.controller.staticdata;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DeviceChildDefinition implements Parcelable {

    public final String childDevice;
    public final String engineDevice;
    public final List<String> engineSubtypes;
    public final String wizard;
    public final int cardinalityMin;
    public final int cardinalityMax;
    public final List<Tooltip> tooltips;

    @JsonCreator
    public DeviceChildDefinition(@JsonProperty("child_device") String childDevice,
                                 @JsonProperty("engine_device") String engineDevice,
                                 @JsonProperty("engine_subtype") String engineSubtype,
                                 @JsonProperty("wizard") String wizard,
                                 @JsonProperty("cardinality_min") int cardinalityMin,
                                 @JsonProperty("cardinality_max") int cardinalityMax,
                                 @JsonProperty("tooltips") List<Tooltip> tooltips) {
        this.childDevice = childDevice;
        this.engineDevice = engineDevice;
        this.wizard = wizard;
        this.cardinalityMin = cardinalityMin;
        this.cardinalityMax = cardinalityMax;
        this.engineSubtypes = deserializeEngineSubtype(engineSubtype);
        // With this substitution, tooltips is never null after JSON construction.
        this.tooltips = tooltips != null ? tooltips : new ArrayList<>();
    }

    private static List<String> deserializeEngineSubtype(String engineSubtype) {
        // engineSubtype must not be null, since it is split unconditionally. The pipe is escaped,
        // so it splits on a literal '|': "a|b" gives [a, b]. Trailing empty pieces are dropped, so
        // "a|" gives [a] and "|" gives an empty list, while "" gives [""]. The list from
        // Arrays.asList is fixed-size, so adding or removing entries throws.
        return Arrays.asList(engineSubtype.split("\\|"));
    }

    /**
     * The given value goes back through the constructor as the subtype string, so the copy's
     * engineSubtypes is just [subtype]. Example: on [a, b], cloneWithSubtype("b") yields [b],
     * while cloneWithSubtype("c") throws. The tooltip list is shared by reference with the
     * original.
     */
    public DeviceChildDefinition cloneWithSubtype(String subtype) {
        if (!engineSubtypes.contains(subtype)) {
            throw new UnsupportedOperationException("Cannot clone DeviceChildDefinition with different engine subtype than existing ones!");
        }

        return new DeviceChildDefinition(childDevice,
                engineDevice,
                subtype,
                wizard,
                cardinalityMin,
                cardinalityMax,
                tooltips);
    }

    /**
     * We have two types of definitions:
     * - direct children (childDevice is empty)
     * - group children (childDevice has value)
     * For direct children we use engineDevice as the identifier, for group type we take the value from childDevice
     *
     * @return type identifier (childDevice or engineDevice)
     */
    public String getDeviceTypeIdentifier() {
        return isDirectChild() ? engineDevice : childDevice;
    }

    /**
     * Returns "" when the list is null, empty (JSON "|" yields an empty list) or starts with a
     * null entry.
     */
    public String getFirstEngineSubtype() {
        if (engineSubtypes != null &&
                engineSubtypes.size() > 0 &&
                engineSubtypes.get(0) != null) {
            return engineSubtypes.get(0);
        }
        else {
            return "";
        }
    }

    public boolean isDirectChild() {
        // TextUtils.isEmpty is true for both null and "", so a missing child_device makes this a
        // direct child.
        return TextUtils.isEmpty(childDevice);
    }

    public boolean isGroupType() {
        return !isDirectChild();
    }

    @Override
    public String toString() {
        return "DeviceChildDefinition{" +
                "childDevice='" + childDevice + '\'' +
                ", engineDevice='" + engineDevice + '\'' +
                ", engineSubtypes=" + engineSubtypes +
                ", wizard='" + wizard + '\'' +
                ", cardinalityMin=" + cardinalityMin +
                ", cardinalityMax=" + cardinalityMax +
                ", tooltips=" + tooltips +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.childDevice);
        dest.writeString(this.engineDevice);
        dest.writeStringList(this.engineSubtypes);
        dest.writeString(this.wizard);
        dest.writeInt(this.cardinalityMin);
        dest.writeInt(this.cardinalityMax);
        dest.writeTypedList(this.tooltips);
    }

    protected DeviceChildDefinition(Parcel in) {
        this.childDevice = in.readString();
        this.engineDevice = in.readString();
        // After unparceling, engineSubtypes is a mutable ArrayList rather than the fixed-size list
        // the JSON constructor builds.
        this.engineSubtypes = in.createStringArrayList();
        this.wizard = in.readString();
        this.cardinalityMin = in.readInt();
        this.cardinalityMax = in.readInt();
        this.tooltips = in.createTypedArrayList(Tooltip.CREATOR);
    }

    public static final Parcelable.Creator<DeviceChildDefinition> CREATOR = new Parcelable.Creator<DeviceChildDefinition>() {
        @Override public DeviceChildDefinition createFromParcel(Parcel source) {
            return new DeviceChildDefinition(source);
        }

        @Override public DeviceChildDefinition[] newArray(int size) {
            return new DeviceChildDefinition[size];
        }
    };
}
