/*
 * Links a pin to one device by id and slot; it is mapped from JSON and passed between components
 * as a Parcelable.
 */
package com.lordemex.data.models.devices.pincodes;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties
public class PinCodeAssignDeviceModel implements Parcelable {
    @JsonProperty("id")
    public  String id;
    @JsonProperty("slot")
    public int slot;
    /**
     * Client-side flag that is kept out of JSON and not parcelled, so it resets to false after
     * unparcelling.
     */
    @JsonIgnore
    public boolean hasAssigned=false;


    public PinCodeAssignDeviceModel() {
    }
    @Override
    public boolean equals(Object obj) {
        // Compares ids only and treats two null ids as equal; slot and hasAssigned are ignored.
        String otherId = ((PinCodeAssignDeviceModel)obj).id;
        return id == null ? otherId == null : id.equals(otherId);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes id, then slot; the Parcel constructor must read them in this order.
        dest.writeString(this.id);
        dest.writeInt(this.slot);
    }

    public PinCodeAssignDeviceModel(String id) {
        this.id=id;
    }

    protected PinCodeAssignDeviceModel(Parcel in) {
        this.id = in.readString();
        this.slot=in.readInt();
    }

    public static final Parcelable.Creator<PinCodeAssignDeviceModel> CREATOR = new Parcelable.Creator<PinCodeAssignDeviceModel>() {
        @Override
        public PinCodeAssignDeviceModel createFromParcel(Parcel source) {
            return new PinCodeAssignDeviceModel(source);
        }

        @Override
        public PinCodeAssignDeviceModel[] newArray(int size) {
            return new PinCodeAssignDeviceModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
