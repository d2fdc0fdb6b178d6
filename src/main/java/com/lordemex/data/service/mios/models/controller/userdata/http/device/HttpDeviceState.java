/*
 * Holds one device state variable read from JSON: the service and variable names it belongs to, a
 * numeric id, and a value kept by the DeviceState superclass. It is Parcelable, writing the
 * superclass data first and then its own three fields in the order that the Parcel constructor
 * reads them back.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http.device;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.lordemex.data.service.mios.models.controller.userdata.device.DeviceState;

public class HttpDeviceState extends DeviceState {

    public final String service;
    public final String variable;
    public final long id;

    public HttpDeviceState(@JsonProperty("service") String service,
                           @JsonProperty("variable") String variable,
                           @JsonProperty("id") long id,
                           @JsonProperty("value") String value) {
        super(value);
        // A null service or variable from JSON becomes an empty string, so objects built here
        // never hold null in these fields.
        this.service = service != null ? service : "";
        this.variable = variable != null ? variable : "";
        this.id = id;
    }

    @Override
    public String toString() {
        return "RestDeviceState{" +
                "service='" + service + '\'' +
                ", variable='" + variable + '\'' +
                ", id=" + id +
                "} " + super.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass must be written first because the Parcel constructor calls super(in)
        // before reading service, variable and id in this same sequence; a field added here must
        // go at the matching position there.
        super.writeToParcel(dest, flags);
        dest.writeString(service);
        dest.writeString(variable);
        dest.writeLong(id);
    }

    protected HttpDeviceState(Parcel in) {
        super(in);
        service = in.readString();
        variable = in.readString();
        id = in.readLong();
    }

    public static final Parcelable.Creator<HttpDeviceState> CREATOR = new Parcelable.Creator<HttpDeviceState>() {
        @Override
        public HttpDeviceState createFromParcel(Parcel source) {
            return new HttpDeviceState(source);
        }

        @Override
        public HttpDeviceState[] newArray(int size) {
            return new HttpDeviceState[size];
        }
    };
}
