/*
 * Picks a drawable resource id for the one device given at construction. getIconRes turns the
 * static data's primary icon name into a resource name and looks it up, with a fixed image for
 * armed motion sensors. If there is no primary icon or no resource is found, getFallbackIconRes
 * tries the static default icon, then a repeater image, then a category-based generic image.
 */
package com.prilenia.devicegroups;

import android.text.TextUtils;

import com.prilenia.core.AppUtils;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDeviceState;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

@Deprecated
public class DeviceIconResolver {

    private final DeviceWithStaticData deviceWithStaticData;

    public DeviceIconResolver(DeviceWithStaticData deviceWithStaticData) {
        this.deviceWithStaticData = deviceWithStaticData;
    }

    /**
     * The primary name is lowercased, passed through getFileBaseName and has its dashes turned
     * into underscores, so "door-lock" is looked up as "door_lock".
     */
    public int getIconRes() {
        if (deviceWithStaticData.getDeviceStaticData().primaryIcon != null && !TextUtils.isEmpty(deviceWithStaticData.getDeviceStaticData().primaryIcon.image)) {
            String imageName;
            boolean isArmed = false;
            boolean isTripped = false;
            // Armed and tripped are read only for the motion sensor type when the security service
            // exists. A value counts only when it is exactly "1".
            if (deviceWithStaticData.getDevice().deviceType.equals("urn:schemas-micasaverde-com:device:MotionSensor:1") && deviceWithStaticData.getDevice().states.get("urn:micasaverde-com:serviceId:SecuritySensor1") != null) {
                Map<String, HttpDeviceState> stateMap = deviceWithStaticData.getDevice().states.get("urn:micasaverde-com:serviceId:SecuritySensor1");
                String armed = stateMap.get("Armed") != null ? stateMap.get("Armed").value : null;
                String tripped = stateMap.get("Tripped") != null ? stateMap.get("Tripped").value : null;
                if (armed != null) isArmed = armed.equals("1");
                if (tripped != null) isTripped = tripped.equals("1");
            }
            // Category 4, subcategory 6 always uses its own image, even when armed and untripped.
            if (deviceWithStaticData.getDevice().categoryNum == 4 && deviceWithStaticData.getDevice().subcategoryNum == 6) {
                imageName = AppUtils.getFileBaseName(deviceWithStaticData.getDeviceStaticData().primaryIcon.image.toLowerCase());
            } else if (isArmed && !isTripped) {
                imageName = AppUtils.getFileBaseName("motion_sensor_untripped_armed");
            } else {
                imageName = AppUtils.getFileBaseName(deviceWithStaticData.getDeviceStaticData().primaryIcon.image.toLowerCase());
            }

            imageName = DASH_PATTERN.matcher(imageName).replaceAll("_");

            int resId = AppUtils.getResourceId(imageName, R.drawable.class);
            // Any id not above zero falls through to the fallback chain.
            if (resId > 0) {
                return resId;
            }
        }
        return getFallbackIconRes();
    }

    private int getFallbackIconRes() {
        // The default icon name is lowercased but, unlike the primary name, keeps its dashes.
        if (deviceWithStaticData.getStaticDataItem() != null) {
            if (deviceWithStaticData.getStaticDataItem().defaultIcon != null) {
                String imageName = AppUtils.getFileBaseName(deviceWithStaticData.getStaticDataItem().defaultIcon).toLowerCase(Locale.getDefault());
                int resId = AppUtils.getResourceId(imageName, R.drawable.class);
                if (resId > 0) {
                    return resId;
                }
            }
            // && binds tighter than ||. The repeater image therefore goes either to GenericIO
            // devices of subcategory 2, or to any device whose JSON filename is D_Repeater.json,
            // ignoring case. This is reached only when a static data item exists.
            if (deviceWithStaticData.getDevice().deviceType.equalsIgnoreCase("urn:schemas-micasaverde-com:device:GenericIO:1") && deviceWithStaticData.getDevice().subcategoryNum == 2 || "D_Repeater.json".equalsIgnoreCase(deviceWithStaticData.getDevice().deviceJsonFilename)) {
                return R.drawable.dsd_repeater;
            }
        }
        // Category 5 gets the thermostat-off image; every other category gets the generic off
        // image.
        if (deviceWithStaticData.getDevice().categoryNum == 5) {
            return R.drawable.thermostat_mode_off;
        } else {
            return R.drawable.device_generic_off;
        }
    }

    private static final Pattern DASH_PATTERN = Pattern.compile("-");
}
