/*
 * One row of the smart start device list. It holds the device, its DSK string, a status pair and
 * two callbacks, and it copies the device name at construction. invokeOnDeleteClick and
 * invokeOnInfoClick each pass the row itself to the matching callback. Rows sort by priority,
 * highest first, and then by device name. Equality and hashing cover the DSK, status, device and
 * both callbacks, but not name or priority.
 */
package com.prilenia.uipro.smartstart.list;

import com.lordemex.data.ezlo.hub.nma.models.pojo.SmartStartDevice;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SmartStartItemViewData implements Comparable<SmartStartItemViewData> {
    private final String name;
    private final String deviceDsk;
    private final Pair<String, Integer> status;
    private final SmartStartDevice smartStartDevice;
    /**
     * This field is not final and the constructor does not set it, so it starts at 0.0. While
     * priorities are equal, compareTo orders rows by name alone.
     */
    private double priority;
    private final Function1<? super SmartStartItemViewData, Unit> onDeleteClick;
    private final Function1<? super SmartStartItemViewData, Unit> onInfoClick;

    public final void invokeOnDeleteClick() {
        this.onDeleteClick.invoke(this);
    }

    public final void invokeOnInfoClick() {
        this.onInfoClick.invoke(this);
    }

    public final String getName() {
        return this.name;
    }

    public final String getDeviceDsk() {
        return this.deviceDsk;
    }

    public final Pair<String, Integer> getStatus() {
        return this.status;
    }

    public SmartStartItemViewData(
            final String deviceDsk,
            final Pair<String, Integer> status,
            final SmartStartDevice smartStartDevice,
            final Function1<? super SmartStartItemViewData, Unit> onDeleteClick,
            final Function1<? super SmartStartItemViewData, Unit> onInfoClick) {
        Intrinsics.checkNotNullParameter(deviceDsk, "deviceDsk");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(smartStartDevice, "smartStartDevice");
        Intrinsics.checkNotNullParameter(onDeleteClick, "onDeleteClick");
        Intrinsics.checkNotNullParameter(onInfoClick, "onInfoClick");
        this.onDeleteClick = onDeleteClick;
        this.onInfoClick = onInfoClick;
        this.deviceDsk = deviceDsk;
        this.status = status;
        this.smartStartDevice = smartStartDevice;
        // The name is copied once. If the device's name changes later, this field keeps the old
        // value while compareTo reads the current name from the device.
        this.name = this.smartStartDevice.getName();
    }

    public final SmartStartDevice getSmartStartDevice() {
        return this.smartStartDevice;
    }

    @Override
    public int compareTo(final SmartStartItemViewData other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // The arguments are reversed so that higher priority sorts first. For example, this at 1.0
        // and other at 2.0 gives Double.compare(2.0, 1.0) = 1, which places this row after the
        // other.
        int c = Double.compare(other.priority, this.priority);
        // The tie-break uses String.compareTo, so it is case-sensitive and throws if either device
        // name is null.
        return c == 0 ? this.smartStartDevice.getName().compareTo(other.smartStartDevice.getName()) : c;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SmartStartItemViewData)) {
            return false;
        }
        SmartStartItemViewData o = (SmartStartItemViewData) other;
        // Callbacks take part in equality. Function objects that don't override equals compare by
        // identity, so rows built with separate callback instances are unequal even for the same
        // device.
        return Intrinsics.areEqual(this.deviceDsk, o.deviceDsk)
                && Intrinsics.areEqual(this.status, o.status)
                && Intrinsics.areEqual(this.smartStartDevice, o.smartStartDevice)
                && Intrinsics.areEqual(this.onDeleteClick, o.onDeleteClick)
                && Intrinsics.areEqual(this.onInfoClick, o.onInfoClick);
    }

    @Override
    public int hashCode() {
        // This is a 31-multiplier fold over the same five fields that equals compares, in the same
        // order, which keeps hashCode consistent with equals.
        return ((
                (
                        (
                                (
                                        (
                                                this.deviceDsk.hashCode() * 31
                                        ) + this.status.hashCode()
                                ) * 31
                        ) + this.smartStartDevice.hashCode()
                ) * 31
        ) + this.onDeleteClick.hashCode()) * 31
                + this.onInfoClick.hashCode();
    }

    @Override
    public String toString() {
        return "SmartStartItemViewData(deviceDsk=" + this.deviceDsk + ", status=" + this.status + ", smartStartDevice=" + this.smartStartDevice + ", onDeleteClick=" + this.onDeleteClick + ", onInfoClick=" + this.onInfoClick + ')';
    }
}
