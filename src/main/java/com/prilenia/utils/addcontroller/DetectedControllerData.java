/*
 * Holds a detected controller's serial number, MAC address and platform, which are fixed at
 * construction, plus a password and name filled in later. It passes between screens as a
 * Parcelable. The parcel constructor reads the five strings in the same order writeToParcel writes
 * them, so changing only one of the two orders would swap fields.
 */
package com.prilenia.utils.addcontroller;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A controller found while adding one (QR code, serial and MAC, ethernet search), handed between
 * the add-controller screens. Its key is its serial number.
 */
public class DetectedControllerData implements Parcelable {
    public final String serialNumber;
    public final String macAddress;
    public final String platform;
    /**
     * Password and name stay null until set, and Parcel string writes and reads keep null values.
     */
    public String password;
    public String controllerName;

    public DetectedControllerData(String serialNumber, String macAddress, String platform) {
        this.serialNumber = serialNumber;
        this.macAddress = macAddress;
        this.platform = platform;
    }

    protected DetectedControllerData(Parcel in) {
        serialNumber = in.readString();
        macAddress = in.readString();
        platform = in.readString();
        password = in.readString();
        controllerName = in.readString();
    }

    /**
     * Two detections with the same serial number share a key, whatever their other fields.
     */
    public String getControllerKey() {
        return serialNumber;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(serialNumber);
        dest.writeString(macAddress);
        dest.writeString(platform);
        dest.writeString(password);
        dest.writeString(controllerName);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object carries no file descriptors.
        return 0;
    }

    /**
     * Android looks up this field to rebuild objects from a parcel.
     */
    public static final Creator<DetectedControllerData> CREATOR = new Creator<DetectedControllerData>() {
        @Override
        public DetectedControllerData createFromParcel(Parcel in) {
            return new DetectedControllerData(in);
        }

        @Override
        public DetectedControllerData[] newArray(int size) {
            return new DetectedControllerData[size];
        }
    };
}
