/*
 * Bundles the devices offered for a scene action, the action itself (which may be null) and the
 * scene's existing actions, and moves them through an Android Parcel. writeToParcel writes the
 * device count and each device, then the action, then the action count and each existing action.
 * DeviceActionDataCreator reads that same sequence back into new ArrayLists. equals, hashCode and
 * toString cover all three fields, and a null action hashes to 0.
 */
package com.prilenia.uipro.scenes.details.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpSceneAction;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceActionData implements Parcelable {
    /**
     * The instance is created once, when the class is initialized, and is shared by all reads.
     */
    public static final Parcelable.Creator<DeviceActionData> CREATOR = new DeviceActionDataCreator();

    private final List<DeviceWithStaticData> devices;

    private final List<HttpSceneAction> existingActions;

    private final HttpSceneAction sceneAction;

    /**
     * Only devices and existingActions are null-checked; sceneAction may be null. The lists are
     * stored as passed, without copying.
     */
    public DeviceActionData(List<DeviceWithStaticData> devices, HttpSceneAction sceneAction, List<HttpSceneAction> existingActions) {
        Intrinsics.checkNotNullParameter(devices, "devices");
        Intrinsics.checkNotNullParameter(existingActions, "existingActions");
        this.devices = devices;
        this.sceneAction = sceneAction;
        this.existingActions = existingActions;
    }

    public final List<DeviceWithStaticData> getDevices() {
        return this.devices;
    }

    public final List<HttpSceneAction> getExistingActions() {
        return this.existingActions;
    }

    public final HttpSceneAction getSceneAction() {
        return this.sceneAction;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeviceActionData)) {
            return false;
        }
        final DeviceActionData deviceActionData = (DeviceActionData) obj;
        if (!Intrinsics.areEqual(this.devices, deviceActionData.devices)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sceneAction, deviceActionData.sceneAction)) {
            return false;
        }
        return Intrinsics.areEqual(this.existingActions, deviceActionData.existingActions);
    }

    @Override
    public int hashCode() {
        // Null action counts as 0. For example, a devices hash of 5, a null action and an
        // existingActions hash of 7 give (5*31+0)*31+7 = 4812.
        final int result = devices.hashCode() * 31;
        final HttpSceneAction httpSceneAction = sceneAction;
        int hashCode;
        if (httpSceneAction == null) {
            hashCode = 0;
        }
        else {
            hashCode = httpSceneAction.hashCode();
        }
        return (result + hashCode) * 31 + existingActions.hashCode();
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("DeviceActionData(devices=");
        builder.append(devices);
        builder.append(", sceneAction=");
        builder.append(sceneAction);
        builder.append(", existingActions=");
        builder.append(existingActions);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        final List<DeviceWithStaticData> devices = this.devices;
        // The count prefix tells the creator how many parcelables follow. writeParcelable records
        // each element's class name, so readParcelable can rebuild the right type.
        parcel.writeInt(devices.size());
        final Iterator<DeviceWithStaticData> iterator = devices.iterator();
        while (iterator.hasNext()) {
            // The cast requires each device object to implement Parcelable; otherwise a
            // ClassCastException is thrown here.
            parcel.writeParcelable((Parcelable) iterator.next(), flags);
        }
        // writeParcelable accepts null, and readParcelable returns null for it, so a missing
        // action survives the round trip.
        parcel.writeParcelable((Parcelable) this.sceneAction, flags);
        final List<HttpSceneAction> existingActions = this.existingActions;
        parcel.writeInt(existingActions.size());
        final Iterator<HttpSceneAction> actionIterator = existingActions.iterator();
        while (actionIterator.hasNext()) {
            parcel.writeParcelable((Parcelable)actionIterator.next(), flags);
        }
    }

    private static final class DeviceActionDataCreator implements Parcelable.Creator<DeviceActionData> {
        @Override
        public final DeviceActionData createFromParcel(final Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads must mirror writeToParcel exactly: device count, devices, action, action
            // count, actions.
            final int devicesSize = parcel.readInt();
            // Capacity is preset to the stored count; a count of 0 yields an empty list.
            final ArrayList devices = new ArrayList(devicesSize);
            int n = 0;
            while (n != devicesSize) {
                // DeviceActionData's class loader resolves the element class names written into
                // the parcel.
                devices.add((Object)parcel.readParcelable(DeviceActionData.class.getClassLoader()));
                ++n;
            }
            // The action is read between the two lists, the same place writeToParcel put it.
            final HttpSceneAction httpSceneAction = (HttpSceneAction)parcel.readParcelable(DeviceActionData.class.getClassLoader());
            final int actionsSize = parcel.readInt();
            final ArrayList actions = new ArrayList(actionsSize);
            for (int index = 0; index != actionsSize; ++index) {
                actions.add(parcel.readParcelable(DeviceActionData.class.getClassLoader()));
            }
            return new DeviceActionData((List)devices, httpSceneAction, (List)actions);
        }

        @Override
        public final DeviceActionData[] newArray(int size) {
            return new DeviceActionData[size];
        }
    }
}
