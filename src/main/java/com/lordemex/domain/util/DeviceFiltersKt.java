/*
 * Predicates on a DeviceWithStaticData, each reading only the wrapped device: whether it is
 * visible, whether it is a camera by category, and whether an Ezviz camera firmware upgrade is in
 * progress.
 */
package com.lordemex.domain.util;

import com.lordemex.data.service.mios.models.controller.userdata.device.DeviceState;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDeviceState;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

import java.util.Map;

public final class DeviceFiltersKt {
    public static final boolean isVisible(DeviceWithStaticData deviceWithStaticData, boolean onDashboardOnly) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deviceWithStaticData, "<this>");
        // An invisible device is never visible. Otherwise, when onDashboardOnly is set, the device
        // must also be on the dashboard. For example, a visible device that is off the dashboard
        // gives true for false and false for true.
        return !deviceWithStaticData.getDevice().invisible && (!onDashboardOnly || deviceWithStaticData.getDevice().onDashboard);
    }

    public static final boolean isCamera(DeviceWithStaticData deviceWithStaticData) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deviceWithStaticData, "<this>");
        return deviceWithStaticData.getDevice().categoryNum == 6;
    }

    public static final boolean isFirmwareUpgradeInProgress(DeviceWithStaticData deviceWithStaticData) {
        String upgradeState;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deviceWithStaticData, "<this>");
        // Looks up states by service id, then by variable name. A missing service, a missing
        // variable or a null value each lead to false.
        Map<String, HttpDeviceState> map = deviceWithStaticData.getDevice().states.get("urn:micasaverde-com:serviceId:EzvizCamera1");
        if (map == null) {
            upgradeState = null;
        } else {
            DeviceState deviceState = map.get("FirmwareUpgradeInProgress");
            if (deviceState == null) {
                upgradeState = null;
            } else {
                upgradeState = deviceState.value;
            }
        }
        // Only the exact string "1" counts; "0", "true" or null give false.
        return kotlin.jvm.internal.Intrinsics.areEqual("1", upgradeState);
    }
}
