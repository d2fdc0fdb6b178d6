/*
 * Holds one device state variable's value as a string and carries it through an Android Parcel,
 * while concrete subclasses supply the CREATOR and any extra fields. Equality needs the same
 * runtime class and an equal value. getClass is used rather than instanceof, so two different
 * subclasses holding the same text never compare equal, and extra subclass fields are not compared
 * here.
 */
package com.lordemex.data.service.mios.models.controller.userdata.device;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One state variable of a device, as text; subclasses add where it came from.
 */
public abstract class DeviceState implements Parcelable {

    public final String value;

    protected DeviceState(String value) {
        this.value = value;
    }

    /**
     * A subclass must call this constructor first and then read its own fields in the order its
     * writeToParcel writes them after this class's value.
     */
    protected DeviceState(Parcel in) {
        this.value = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DeviceState that = (DeviceState) o;
        return value != null ? value.equals(that.value) : that.value == null;
    }

    @Override
    public int hashCode() {
        return value != null ? value.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "DeviceState{value='" + value + "'}";
    }
}
