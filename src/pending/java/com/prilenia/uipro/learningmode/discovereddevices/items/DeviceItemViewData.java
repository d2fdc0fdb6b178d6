package com.prilenia.uipro.learningmode.discovereddevices.items;

import kotlin.b0;
import kotlin.i0.d.l_2;
import kotlin.i0.e.n_2;

/**
 * View data for one device row; the right-arrow callback receives this same instance, so the
 * handler knows which row was tapped.
 */
public final class DeviceItemViewData {
    private String deviceId;
    private String deviceName;
    private int deviceIcon;
    private final l_2<DeviceItemViewData, b0> onRightArrowClicked;

    public DeviceItemViewData(String deviceId, String deviceName, int deviceIcon, l_2<? super DeviceItemViewData, b0> _onRightArrowClicked) {
        n_2.e(deviceId, "deviceId");
        n_2.e(deviceName, "deviceName");
        n_2.e(_onRightArrowClicked, "_onRightArrowClicked");
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.deviceIcon = deviceIcon;
        // The cast only narrows the wildcard type; the callback accepts this class, so passing
        // this to it is sound.
        this.onRightArrowClicked = (l_2<DeviceItemViewData, b0>) _onRightArrowClicked;
    }

    public final int getDeviceIcon() {
        return deviceIcon;
    }

    public final String getDeviceName() {
        return deviceName;
    }

    public final void clickRightArrow() {
        onRightArrowClicked.invoke(this);
    }

    /**
     * Two rows are equal only when they share the same callback object as well, so rows built with
     * different lambdas never compare equal even if all shown fields match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DeviceItemViewData)) return false;
        DeviceItemViewData other = (DeviceItemViewData) o;
        if (!n_2.a(deviceId, other.deviceId)) return false;
        if (!n_2.a(deviceName, other.deviceName)) return false;
        if (deviceIcon != other.deviceIcon) return false;
        if (!n_2.a(onRightArrowClicked, other.onRightArrowClicked)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // All four fields are checked non-null in the constructor, so no null guard is needed
        // here.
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
