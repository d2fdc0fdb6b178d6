/*
 * Carries the lists of pin codes and devices read from the JSON keys "pins" and "devices", and
 * lets the pair travel between Android components as a Parcelable. Jackson fills it through the
 * no-argument constructor, while the Parcel path writes and reads the two lists in a fixed order.
 */
package com.lordemex.data.models.devices.pincodes;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties
public class PinsAndDevicesManagementModel implements Parcelable {
    @JsonProperty("pins")
    public List<PinCode> pinCodes;
    @JsonProperty("devices")
    public List<DevicePinManagementModel> devices;

    /**
     * Starting with empty lists means a JSON body that lacks either key leaves that list empty
     * rather than null.
     */
    public PinsAndDevicesManagementModel() {
        pinCodes = new ArrayList<>();
        devices = new ArrayList<>();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.pinCodes);
        dest.writeTypedList(this.devices);
    }

    /**
     * Reads pinCodes before devices, in the same order writeToParcel writes them; swapping either
     * side would decode each list with the wrong CREATOR.
     */
    protected PinsAndDevicesManagementModel(Parcel in) {
        this.pinCodes = in.createTypedArrayList(PinCode.CREATOR);
        this.devices = in.createTypedArrayList(DevicePinManagementModel.CREATOR);
    }

    public static final Creator<PinsAndDevicesManagementModel> CREATOR = new Creator<PinsAndDevicesManagementModel>() {
        @Override
        public PinsAndDevicesManagementModel createFromParcel(Parcel source) {
            return new PinsAndDevicesManagementModel(source);
        }

        @Override
        public PinsAndDevicesManagementModel[] newArray(int size) {
            return new PinsAndDevicesManagementModel[size];
        }
    };
}
