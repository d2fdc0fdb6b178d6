/*
 * Parcelable value pair of an optional scene and an optional device, where either or both may be
 * null. Equality, hash and text form cover both fields. The parcel holds the scene first and the
 * device second, the order in which the parcel constructor reads them back.
 */
package com.prilenia.uipro.dashboard.sections.toggleitems;

import android.os.Parcel;
import android.os.Parcelable;

import com.lordemex.domain.useCases.scene.models.HttpSceneData;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Component implements Parcelable {
    public static final Companion Companion;
    public static final Parcelable.Creator<Component> CREATOR;

    private final DeviceWithStaticData device;
    private final HttpSceneData httpSceneData;

    public final DeviceWithStaticData getDevice() {
        return this.device;
    }

    public final HttpSceneData getHttpSceneData() {
        return this.httpSceneData;
    }

    public Component(HttpSceneData httpSceneData, DeviceWithStaticData device) {
        this.httpSceneData = httpSceneData;
        this.device = device;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Component)) {
            return false;
        }
        Component component = (Component) obj;
        if (!Intrinsics.areEqual(this.httpSceneData, component.httpSceneData)) {
            return false;
        }
        return Intrinsics.areEqual(this.device, component.device);
    }

    /**
     * A null field counts as 0, so a Component with both fields null hashes to 0.
     */
    public int hashCode() {
        HttpSceneData httpSceneData = this.httpSceneData;
        int sceneHash = (httpSceneData == null ? 0 : httpSceneData.hashCode()) * 31;
        DeviceWithStaticData deviceWithStaticData = this.device;
        return sceneHash + (deviceWithStaticData != null ? deviceWithStaticData.hashCode() : 0);
    }

    public String toString() {
        return "Component(httpSceneData=" + this.httpSceneData + ", device=" + this.device + ')';
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public Component() {
        // Mask 3 has both bits set, so the delegating constructor nulls both fields.
        this(null, null, 3, null);
    }

    /**
     * Writes the scene before the device; Component(Parcel) reads in the same order, so the two
     * must change together.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.httpSceneData, flags);
        parcel.writeParcelable(this.device, flags);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Bit 1 of mask replaces the scene with null and bit 2 replaces the device; for example, mask
     * 2 keeps the given scene and nulls the device.
     */
    public Component(HttpSceneData httpSceneData, DeviceWithStaticData device, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(((mask & 1) != 0 ? null : httpSceneData), ((mask & 2) != 0 ? null : device));
    }

    static {
        Companion = new Companion(null);
        CREATOR = new Parcelable.Creator<Component>() {
            @Override
            public Component createFromParcel(Parcel parcel) {
                return new Component(parcel);
            }

            @Override
            public Component[] newArray(int size) {
                return new Component[size];
            }
        };
    }

    public Component(Parcel parcel) {
        // Each nested Parcelable is read with its own class's loader so the parcel can recreate
        // that type.
        this(parcel.readParcelable(HttpSceneData.class.getClassLoader()), parcel.readParcelable(DeviceWithStaticData.class.getClassLoader()));
    }
}
