/*
 * Holds a virtual device's id, name, backing VoiDeviceItem, label and capability list, and lets it
 * travel between Android components as a Parcelable. writeToParcel writes the five fields in a
 * fixed order, and the nested creator reads them back in that same order, so the two methods must
 * always change together. The id and device fields can be set only through a constructor, while
 * name, label and capabilities also have setters.
 */
package com.prilenia.uipro.virtualdevices;

import android.os.Parcel;
import android.os.Parcelable;

import com.lordemex.data.service.mios.models.cloud.voi.VoiDeviceItem;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VirtualDevice implements Parcelable {
    @Nullable
    private String id;

    @Nullable
    private String name;

    @Nullable
    private VoiDeviceItem device;

    @Nullable
    private String label;

    @Nullable
    private List<String> capabilities;

    @Nullable
    public final List<String> getCapabilities() {
        return this.capabilities;
    }

    @Nullable
    public final String getLabel() {
        return this.label;
    }

    @Nullable
    public final String getName() {
        return this.name;
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    @Nullable
    public final VoiDeviceItem getDevice() {
        return this.device;
    }

    public final void setCapabilities(@Nullable List<String> capabilities) {
        this.capabilities = capabilities;
    }

    public final void setLabel(@Nullable String label) {
        this.label = label;
    }

    public final void setName(@Nullable String name) {
        this.name = name;
    }

    public VirtualDevice(@Nullable String id, @Nullable String name, @Nullable VoiDeviceItem device, @Nullable String label, @Nullable List<String> capabilities) {
        this.id = id;
        this.name = name;
        this.device = device;
        this.label = label;
        this.capabilities = capabilities;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel out, int flags) {
        out.writeString(this.id);
        out.writeString(this.name);
        // The device is written as a nested Parcelable, so createFromParcel has to read it back
        // with a class loader that can resolve VoiDeviceItem.
        out.writeParcelable(this.device, flags);
        out.writeString(this.label);
        // A null capability list survives the round trip, because createStringArrayList returns
        // null for a list that was written as null.
        out.writeStringList(this.capabilities);
    }

    // Default-arguments constructor: each set bit in mask replaces the matching argument with null
    public VirtualDevice(@Nullable String id, @Nullable String name, @Nullable VoiDeviceItem device, @Nullable String label, @Nullable List<String> capabilities, int mask, @Nullable DefaultConstructorMarker marker) {
        // Each bit in the mask clears one argument: 1 clears id, 2 name, 4 device, 8 label and
        // 0x10 capabilities. For example, a mask of 5 nulls only id and device, and 31 nulls all
        // five.
        this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : name, (mask & 4) != 0 ? null : device, (mask & 8) != 0 ? null : label,
                (mask & 0x10) != 0 ? null : capabilities);
    }

    public VirtualDevice() {
        // Passing 31 sets all five mask bits, so every field of the new device starts as null.
        this(null, null, null, null, null, 31, null);
    }
    /**
     * Android looks up this static field by name to rebuild instances from a Parcel; the static
     * block below assigns it.
     */
    public static final Parcelable.Creator<VirtualDevice> CREATOR;

    private static final class VirtualDeviceCreator implements Creator<VirtualDevice> {
        @Override
        @NotNull
        public final VirtualDevice createFromParcel(@NotNull Parcel parcel) {
            // The reads follow the write order of string, string, Parcelable, string, list.
            // Reading them in any other order would shift every later field onto the wrong value.
            return new VirtualDevice(parcel.readString(), parcel.readString(), (VoiDeviceItem)parcel.readParcelable(VirtualDevice.class.getClassLoader()), parcel.readString(), parcel.createStringArrayList());
        }

        @Override
        @NotNull
        public final VirtualDevice[] newArray(int size) {
            return new VirtualDevice[size];
        }
    }

    static {
        CREATOR = new VirtualDeviceCreator();
    }
}
