/*
 * Chooses which screen opens for a device. resolveIntent tests the device's type string, then set
 * membership and category numbers, and returns an Intent for the first match. When nothing
 * matches, it falls back to a flavor-dependent or general settings screen. The resolver keeps no
 * state and is reached through INSTANCE. isSamsungAppliance separately reports whether a device's
 * state map carries a given service id.
 */
package com.prilenia.devicegroups;

import android.content.Context;
import android.content.Intent;

import com.prilenia.core.GlobalVariables;
import com.prilenia.devices.activities.AdvanceSettingsDeviceActivity;
import com.prilenia.devices.activities.PhilipsHueActivity;
import com.prilenia.devices.activities.PhilipsHueLampActivity;
import com.prilenia.devices.activities.RgbBulbActivity;
import com.prilenia.devices.activities.SceneControllerActivity;
import com.prilenia.devices.activities.SwfBlindsActivity;
import com.prilenia.uipro.virtualdevices.VirtualDevice;
import com.prilenia.uipro.virtualdevices.newvirtualdevice.NewVirtualDeviceActivity;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDevice;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDeviceState;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

import java.util.Map;

public final class DeviceActivityResolver {

    /**
     * Sole instance, since the constructor is private.
     */
    public static final DeviceActivityResolver INSTANCE = new DeviceActivityResolver();

    private DeviceActivityResolver() {
        // NO-OP
    }

    /**
     * Branch order decides the result because the first match wins. For example, a device of
     * category 2, subcategory 4 opens the bulb screen even if its type is "virtual_device", since
     * that test comes later.
     */
    public final Intent resolveIntent(Context context, HttpDevice httpDevice) {
        Intent intent;
        if ("urn:schemas-micasaverde-com:device:SceneController:1".equals(httpDevice.deviceType)) {
            intent = new Intent(context, SceneControllerActivity.class);
        } else if ("urn:schemas-micasaverde-com:device:PhilipsHue:1".equals(httpDevice.deviceType)) {
            intent = new Intent(context, PhilipsHueActivity.class);
        } else if (GlobalVariables.DEVICES_PHILIPS_HUE_SET.contains(httpDevice.deviceType)) {
            intent = new Intent(context, PhilipsHueLampActivity.class);
        } else if (GlobalVariables.DEVICES_RGB_BULBS_SET.contains(httpDevice.deviceType) || (httpDevice.categoryNum == 2 && httpDevice.subcategoryNum == 4)) {
            intent = new Intent(context, RgbBulbActivity.class);
        } else if ("virtual_device".equals(httpDevice.deviceType)) {
            // Wraps the device's id, name and capabilities, passing null for the two middle
            // arguments. The factory receives true as its third argument.
            VirtualDevice vd = new VirtualDevice(httpDevice.idPK, httpDevice.name, null, null, httpDevice.capabilities);
            intent = NewVirtualDeviceActivity.createIntent(context, vd, true);
        } else if (context != null && context.getResources() != null && context.getResources().getBoolean(R.bool.isGraberFlavor)) {
            intent = new Intent(context, SwfBlindsActivity.class);
        } else {
            intent = new Intent(context, AdvanceSettingsDeviceActivity.class);
        }
        return intent;
    }

    /**
     * True when the state map has an entry under this service id, whatever that entry holds. The
     * device's states map must be non-null.
     */
    public final boolean isSamsungAppliance(DeviceWithStaticData deviceWithStaticData) {
        Map<String, Map<String, HttpDeviceState>> states = deviceWithStaticData.getDevice().states;
        return states.containsKey("urn:micasaverde-com:serviceId:SamsungAppliances1");
    }
}
