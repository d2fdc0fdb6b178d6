/*
 * Describes one kit device from the wizard JSON: its key, manufacturer, model, a Text name,
 * category key, protocol, plugin and device file. Jackson builds it through the annotated
 * constructor and ignores unknown keys. As a Parcelable, it is written and read back field by
 * field in a fixed order. Equality and hashing use only pkKitDevice, ignoring case, so two entries
 * with the same key in different case count as the same device.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http.wizard;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.lordemex.data.service.mios.models.Text;

@JsonIgnoreProperties(ignoreUnknown = true)
public class KitDevice implements Parcelable {
    public final String pkKitDevice;
    public final String manufacturer;
    public final String model;
    public final Text name;
    public final String pkDeviceWizardCategory;
    public final String protocol;
    public final String plugin;
    public final String deviceFile;

    public KitDevice(@JsonProperty("PK_KitDevice") String pkKitDevice,
            @JsonProperty("Manufacturer") String manufacturer,
            @JsonProperty("Model") String model,
            @JsonProperty("Name") Text name,
            @JsonProperty("PK_DeviceWizardCategory") String pkDeviceWizardCategory,
            @JsonProperty("Protocol") String protocol,
            @JsonProperty("Plugin") String plugin,
            @JsonProperty("DeviceFile") String deviceFile) {
        this.pkKitDevice = pkKitDevice;
        this.manufacturer = manufacturer;
        this.model = model;
        this.name = name;
        this.pkDeviceWizardCategory = pkDeviceWizardCategory;
        this.protocol = protocol;
        this.plugin = plugin;
        this.deviceFile = deviceFile;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof KitDevice)) return false;

        KitDevice kitDevice = (KitDevice) o;

        // Only the key is compared, ignoring case; e.g. "AB12" equals "ab12" even when every other
        // field differs. equalsIgnoreCase returns false when the other key is null.
        return pkKitDevice.equalsIgnoreCase(kitDevice.pkKitDevice);

    }

    @Override
    public int hashCode() {
        // A null key hashes to 0 instead of throwing.
        if (pkKitDevice == null) return 0;
        int h = 0;
        for (int i = 0; i < pkKitDevice.length(); i++) {
            // Each character is folded to upper and then to lower case, matching how
            // equalsIgnoreCase compares, so keys that are equal ignoring case hash alike; e.g.
            // "Ab" and "aB" both give 31*97+98 = 3105.
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(pkKitDevice.charAt(i)));
        }
        return h;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.pkKitDevice);
        dest.writeString(this.manufacturer);
        dest.writeString(this.model);
        // name is a nested Parcelable written with the same flags; the eight writes must stay in
        // the order that the Parcel constructor reads them.
        dest.writeParcelable(this.name, flags);
        dest.writeString(this.pkDeviceWizardCategory);
        dest.writeString(this.protocol);
        dest.writeString(this.plugin);
        dest.writeString(this.deviceFile);
    }

    protected KitDevice(Parcel in) {
        this.pkKitDevice = in.readString();
        this.manufacturer = in.readString();
        this.model = in.readString();
        // Text's class loader is passed so that the nested Parcelable's class can be resolved when
        // unparcelling.
        this.name = in.readParcelable(Text.class.getClassLoader());
        this.pkDeviceWizardCategory = in.readString();
        this.protocol = in.readString();
        this.plugin = in.readString();
        this.deviceFile = in.readString();
    }

    /**
     * Android finds this field by name when it recreates a KitDevice from a Parcel.
     */
    public static final Creator<KitDevice> CREATOR = new Creator<KitDevice>() {
        @Override
        public KitDevice createFromParcel(Parcel source) {
            return new KitDevice(source);
        }

        @Override
        public KitDevice[] newArray(int size) {
            return new KitDevice[size];
        }
    };
}
