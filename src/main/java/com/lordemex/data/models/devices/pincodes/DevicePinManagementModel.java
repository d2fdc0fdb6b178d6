/*
 * Holds one device's pin list and limits as mapped from JSON, plus client-side display fields, and
 * passes between Android components as a Parcelable whose writer and Parcel constructor must keep
 * the same field order.
 */
package com.lordemex.data.models.devices.pincodes;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties
public class DevicePinManagementModel extends BaseItemPinManagement implements Parcelable{
    @JsonProperty("device_id")
    public String deviceId;
    @JsonProperty("pins")
    public List<PinCode> pinCodes;
    @JsonProperty("restriction_type")
    public String restrictionType;
    @JsonProperty("max_pin_number")
    public int maxPinNumber;
    @JsonProperty("desync")
    public boolean desync;
    @JsonProperty("pending")
    public boolean pending;
    /**
     * These four fields have no JSON mapping and are set by client code; of them, only isSelected
     * and nameDevice go into the parcel.
     */
    public boolean isSelected = false;
    public String nameDevice="";
    public boolean isOnlineDevice =false;
    public CharSequence name = "";


    public DevicePinManagementModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes six fields in a fixed order; desync, pending, isOnlineDevice and name are not
        // written, so an unparcelled copy has their defaults.
        dest.writeString(this.deviceId);
        dest.writeTypedList(this.pinCodes);
        dest.writeString(this.restrictionType);
        dest.writeInt(this.maxPinNumber);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeString(this.nameDevice);
    }

    protected DevicePinManagementModel(Parcel in) {
        this.deviceId = in.readString();
        // Reads in the same order as writeToParcel; pinCodes is rebuilt element by element through
        // PinCode.CREATOR.
        this.pinCodes = in.createTypedArrayList(PinCode.CREATOR);
        this.restrictionType = in.readString();
        this.maxPinNumber = in.readInt();
        this.isSelected = in.readByte() != 0;
        this.nameDevice  = in.readString();
    }

    public static final Parcelable.Creator<DevicePinManagementModel> CREATOR = new Parcelable.Creator<DevicePinManagementModel>() {
        @Override
        public DevicePinManagementModel createFromParcel(Parcel source) {
            return new DevicePinManagementModel(source);
        }

        @Override
        public DevicePinManagementModel[] newArray(int size) {
            return new DevicePinManagementModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
