/*
 * Holds what one device row shows (an id, a name and an icon resource number) plus a callback that
 * receives this row when its right arrow is clicked. Equality, hashing and the text form all
 * include these four fields, the callback among them.
 */
package com.prilenia.uipro.learningmode.discovereddevices.items;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceItemViewData {
    private String deviceId;
    private String deviceName;
    private int deviceIcon;
    /**
     * Typed to take exactly this class. The constructor accepts a callback over any supertype and
     * narrows it with a cast, which holds because invoke is only ever passed this instance.
     */
    private final Function1<DeviceItemViewData, Unit> onRightArrowClicked;

    public DeviceItemViewData(String deviceId, String deviceName, int deviceIcon, Function1<? super DeviceItemViewData, Unit> _onRightArrowClicked) {
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        Intrinsics.checkNotNullParameter(deviceName, "deviceName");
        Intrinsics.checkNotNullParameter(_onRightArrowClicked, "_onRightArrowClicked");
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.deviceIcon = deviceIcon;
        this.onRightArrowClicked = (Function1<DeviceItemViewData, Unit>) _onRightArrowClicked;
    }

    public final int getDeviceIcon() {
        return deviceIcon;
    }

    public final String getDeviceName() {
        return deviceName;
    }

    public final void clickRightArrow() {
        // Passes the row itself, so one shared callback can tell which device was chosen.
        onRightArrowClicked.invoke(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DeviceItemViewData)) return false;
        DeviceItemViewData other = (DeviceItemViewData) o;
        if (!Intrinsics.areEqual(deviceId, other.deviceId)) return false;
        if (!Intrinsics.areEqual(deviceName, other.deviceName)) return false;
        if (deviceIcon != other.deviceIcon) return false;
        // Callbacks compare with their own equals, so two rows with identical data but different
        // callback objects are unequal.
        if (!Intrinsics.areEqual(onRightArrowClicked, other.onRightArrowClicked)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = deviceId.hashCode();
        result = 31 * result + deviceName.hashCode();
        result = 31 * result + deviceIcon;
        result = 31 * result + onRightArrowClicked.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "DeviceItemViewData(deviceId=" + deviceId + ", deviceName=" + deviceName + ", deviceIcon=" + deviceIcon + ", _onRightArrowClicked=" + onRightArrowClicked + ')';
    }
}
