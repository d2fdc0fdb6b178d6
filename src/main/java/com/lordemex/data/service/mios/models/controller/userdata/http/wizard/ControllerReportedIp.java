/*
 * Holds one reported controller entry (ip, mac, name) parsed from JSON, and passes it between
 * Android components as a Parcelable. The class annotation makes Jackson ignore unknown keys, so
 * extra fields in the response do not fail parsing.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http.wizard;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ControllerReportedIp implements Parcelable {
    public final String ip;
    public final String mac;
    public final String name;

    public ControllerReportedIp(@JsonProperty("ip") String ip, @JsonProperty("mac") String mac, @JsonProperty("name") String name) {
        this.ip = ip;
        this.mac = mac;
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes ip, mac, name in that order, and the Parcel constructor reads them back in the
        // same order; changing one side alone mixes up the fields.
        dest.writeString(this.ip);
        dest.writeString(this.mac);
        dest.writeString(this.name);
    }

    protected ControllerReportedIp(Parcel in) {
        this.ip = in.readString();
        this.mac = in.readString();
        this.name = in.readString();
    }

    /**
     * Android finds this field by name when it recreates the object from a Parcel.
     */
    public static final Parcelable.Creator<ControllerReportedIp> CREATOR = new Parcelable.Creator<ControllerReportedIp>() {
        @Override
        public ControllerReportedIp createFromParcel(Parcel source) {
            return new ControllerReportedIp(source);
        }

        @Override
        public ControllerReportedIp[] newArray(int size) {
            return new ControllerReportedIp[size];
        }
    };
}
