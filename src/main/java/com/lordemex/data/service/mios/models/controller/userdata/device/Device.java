/*
 * Holds a device's identity, type, status, categories and timestamp as final fields, plus a map of
 * states. Both field constructors fill the same fields, and the shorter one supplies an empty map.
 * The Parcel constructor and writeToParcel move the ten scalar fields in one fixed order. equals
 * and hashCode are built from those same ten fields, and states is left out of all three.
 */
package com.lordemex.data.service.mios.models.controller.userdata.device;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/**
 * What every controller device has, whichever protocol (HTTP or MQTT) delivered it.
 */
public abstract class Device implements Parcelable {

    public final String id;
    public final String altId;
    public final String name;
    public final String parentId;
    public final String deviceType;
    public final String deviceJsonFilename;
    public final int status;
    public final int categoryNum;
    public final int subcategoryNum;
    public final long timestamp;
    /**
     * Never null: every constructor gives a map, replacing a null argument with an empty one.
     */
    public final Map<String, DeviceState> states;

    protected Device(String id, String altId, String name, String parentId, String deviceType, String deviceJsonFilename,
                     int status, int categoryNum, int subcategoryNum, long timestamp) {
        // Delegates with a new empty map so that each device owns its own states.
        this(id, altId, name, parentId, deviceType, deviceJsonFilename, status, categoryNum, subcategoryNum, timestamp,
                new HashMap<>());
    }

    protected Device(String id, String altId, String name, String parentId, String deviceType, String deviceJsonFilename,
                     int status, int categoryNum, int subcategoryNum, long timestamp, Map<String, DeviceState> states) {
        this.id = id;
        this.altId = altId;
        this.name = name;
        this.parentId = parentId;
        this.deviceType = deviceType;
        this.deviceJsonFilename = deviceJsonFilename;
        this.status = status;
        this.categoryNum = categoryNum;
        this.subcategoryNum = subcategoryNum;
        this.timestamp = timestamp;
        // A null states argument becomes an empty map, so callers can use getStates without a null
        // check.
        this.states = states != null ? states : new HashMap<>();
    }

    /**
     * Reads the fields in the order {@link #writeToParcel} writes them; the states travel with
     * the subclass.
     */
    protected Device(Parcel in) {
        this.id = in.readString();
        this.altId = in.readString();
        this.name = in.readString();
        this.parentId = in.readString();
        this.deviceType = in.readString();
        this.deviceJsonFilename = in.readString();
        this.status = in.readInt();
        this.categoryNum = in.readInt();
        this.subcategoryNum = in.readInt();
        this.timestamp = in.readLong();
        // A device read from a parcel starts with an empty map, whatever states it had before.
        this.states = new HashMap<>();
    }

    public Map<String, DeviceState> getStates() {
        return states;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        out.writeString(altId);
        out.writeString(name);
        out.writeString(parentId);
        out.writeString(deviceType);
        out.writeString(deviceJsonFilename);
        out.writeInt(status);
        out.writeInt(categoryNum);
        out.writeInt(subcategoryNum);
        out.writeLong(timestamp);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The runtime class is not compared, so instances of two subclasses with the same ten fields
     * are equal. States are ignored as well.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Device)) return false;
        Device that = (Device) o;
        return status == that.status
                && categoryNum == that.categoryNum
                && subcategoryNum == that.subcategoryNum
                && timestamp == that.timestamp
                && equal(id, that.id)
                && equal(altId, that.altId)
                && equal(name, that.name)
                && equal(parentId, that.parentId)
                && equal(deviceType, that.deviceType)
                && equal(deviceJsonFilename, that.deviceJsonFilename);
    }

    @Override
    public int hashCode() {
        // Null fields count as 0. Each step multiplies by 31 before adding the next field, as in
        // the order equals uses.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (altId != null ? altId.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (parentId != null ? parentId.hashCode() : 0);
        result = 31 * result + (deviceType != null ? deviceType.hashCode() : 0);
        result = 31 * result + (deviceJsonFilename != null ? deviceJsonFilename.hashCode() : 0);
        result = 31 * result + status;
        result = 31 * result + categoryNum;
        result = 31 * result + subcategoryNum;
        // Folds the long into an int by XOR-ing its high half into its low half. For example,
        // 4294967296 (2^32) hashes to 1.
        result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
        return result;
    }

    /**
     * Null-safe: equal(null, null) is true and equal(null, "x") is false.
     */
    private static boolean equal(Object a, Object b) {
        return a != null ? a.equals(b) : b == null;
    }
}
