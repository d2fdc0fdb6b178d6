/*
 * Static helpers that read device state: the battery level from the service state tables, switch
 * values from state strings, legacy and siren checks by identifier, and localized labels for
 * control states.
 */
package com.prilenia.devicegroups;

import android.content.Context;
import android.text.TextUtils;

import com.lordemex.android.R;
import com.prilenia.core.AppUtils;
import com.prilenia.devices.components.DeviceSwitchComponent;
import com.lordemex.data.service.mios.models.Text;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDevice;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDeviceState;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.DeviceControlState;

import java.util.Map;

public final class DeviceStateUtils {
    /**
     * Returns -1 when the tables, the HaDevice1 service or a non-empty BatteryLevel value is
     * missing; a present value that cannot be parsed, e.g. "abc", gives 0, while "85" gives 85.
     */
    public static int getBatteryLevel(Map<String, Map<String, HttpDeviceState>> serviceStateTables) {
        if (serviceStateTables != null) {
            final String SERVICE_ID_BATTERY = "urn:micasaverde-com:serviceId:HaDevice1";
            if (serviceStateTables.containsKey(SERVICE_ID_BATTERY)) {
                Map<String, HttpDeviceState> batteryStateMap = serviceStateTables.get(SERVICE_ID_BATTERY);
                if (batteryStateMap != null && batteryStateMap.containsKey("BatteryLevel")) {
                    String level = batteryStateMap.get("BatteryLevel").value;
                    if (level != null && level.length() > 0) {
                        int batteryLevel = 0;
                        try {
                            batteryLevel = Integer.parseInt(level);
                        } catch (Exception ignore) { }
                        return batteryLevel;
                    }
                }
            }
        }
        return -1;
    }

    public static int toBinaryState(String stateString) {
        int ret = 0;
        String state = stateString;
         // Cutting at the first dot turns "1.0" into "1"; stateString must not be null, since
         // isDigits reads it next.
         if(state != null && state.contains(".")){
             state = state.substring(0, state.indexOf("."));
        }
        // Numeric strings return their own value, so "255" gives 255 rather than 1.
        if (isDigits(state, 10)) {
            ret = Integer.valueOf(state);
        } else {
            // Off words are tested before on words, so text containing both gives 0, as does text
            // matching neither.
            state = state.toLowerCase();
            if (state.contains("off") || state.contains("barrier_closed") || state.contains("false") ) {
                ret = 0;
            } else if (state.contains("on") || state.contains("barrier_opened") || state.contains("true")) {
                ret = 1;
            }
        }
        return ret;
    }

    /**
     * For that one device type, "Auto" gives 1 and "Stop" gives 0; all other values and types go
     * through toBinaryState.
     */
    public static int toSwitchValue(DeviceSwitchComponent uiDevice, String value) {
        if (uiDevice.getDeviceWithStaticData().getDevice().deviceType.equalsIgnoreCase("urn:schemas-micasaverde-com:device:SamsungAppliances_RVC:1")) {
            if (value.equalsIgnoreCase("Auto")) {
                return 1;
            } else if (value.equalsIgnoreCase("Stop")) {
                return 0;
            }
        }
        return toBinaryState(value);
    }

    public static Boolean isLegacyDevice(String uuid) {
        if(uuid == null){
            return false;
        }
        if (uuid.isEmpty()) {
            return false;
        }

        // A non-empty uuid needs at least three characters, since substring(0, 3) throws
        // otherwise.
        String identifier = uuid.substring(0, 3);
        return "343".equals(identifier);
    }

    public static boolean isSirenDevice(HttpDevice device) {
        return "e550_siren".equals(device.deviceTypeId);
    }

    /**
     * A single leading minus is allowed when digits follow, so "-5" passes while "-" and "" fail.
     */
    private static boolean isDigits(String str, int base) {
        if (str.isEmpty()) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            if (i == 0 && str.charAt(i) == '-') {
                if (str.length() == 1) {
                    return false;
                } else {
                    continue;
                }
            }
            if (Character.digit(str.charAt(i), base) < 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the label's raw text unless its langTag names a string resource that
     * AppUtils.getResourceId finds (id above 0), in which case the localized string is used;
     * returns null when the state or its label is null.
     */
    public static String getLabel(DeviceControlState state, Context context) {
        if (state != null) {
            Text label = state.label;
            if(label != null){
                String text = label.text;
                if (!TextUtils.isEmpty(label.langTag)) {
                    String key = label.langTag;
                    int id = AppUtils.getResourceId(key, R.string.class);
                    if (id > 0) {
                        text = context.getString(id);
                    }
                }
                return text;
            }
        }
        return null;
    }
}
