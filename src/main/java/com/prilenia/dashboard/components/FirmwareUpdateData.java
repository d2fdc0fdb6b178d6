package com.prilenia.dashboard.components;

import android.os.Parcel;
import android.os.Parcelable;

import com.lordemex.data.service.mios.models.firmware.LatestFirmwareRequest;

/**
 * The latest firmware offered for the hub, as the dashboard's firmware card and its update
 * screen use it: the firmware name to download and the version to show. Passed to the update
 * fragment as a Parcelable argument.
 */
public class FirmwareUpdateData implements Parcelable {

    public final String firmware;
    public final String version;

    public FirmwareUpdateData(LatestFirmwareRequest.Response response) {
        this.firmware = response.url;
        this.version = response.version;
    }

    protected FirmwareUpdateData(Parcel in) {
        firmware = in.readString();
        version = in.readString();
    }

    public static final Creator<FirmwareUpdateData> CREATOR = new Creator<FirmwareUpdateData>() {
        @Override
        public FirmwareUpdateData createFromParcel(Parcel in) {
            return new FirmwareUpdateData(in);
        }

        @Override
        public FirmwareUpdateData[] newArray(int size) {
            return new FirmwareUpdateData[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(firmware);
        dest.writeString(version);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
