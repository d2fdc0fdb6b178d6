/*
 * Works out the minimum setpoint temperature from a device's VeraConnectWWN1 service states. The
 * fallback value depends on the unit: isFahrenheit reads the device's TemperatureFormat state when
 * one is present and otherwise uses the app-wide flag.
 */
package com.prilenia.devicegroups;

import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.core.DataCoreManager;
import com.prilenia.util.NumberUtils;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDeviceState;

import java.util.Map;

public final class SetPointTemperatures {
    /** Returns the device's setpoint minimum temperature, falling back to a default when absent. */
    public static double getSetPointMinimum(Map<String, Map<String, HttpDeviceState>> serviceIds) {
        // Example: in Fahrenheit the fallback is 68.0, otherwise 20.0. It is used when the service
        // or its SetpointMin state is absent, and it is also passed to the parse.
        double defaultMin = isFahrenheit(serviceIds, DataCoreManager.IS_FAHRENHEIT) ? 68.0d : 20.0d;
        Map<String, HttpDeviceState> wwnEntry = serviceIds.get("urn:micasaverde-com:serviceId:VeraConnectWWN1");
        if (wwnEntry != null && wwnEntry.containsKey("SetpointMin")) {
            return NumberUtils.parseDouble(wwnEntry.get("SetpointMin").value, defaultMin);
        }
        return defaultMin;
    }

    /** Returns whether the device's temperature format is Fahrenheit, or the default when it reports none. */
    private static boolean isFahrenheit(Map<String, Map<String, HttpDeviceState>> serviceIds, boolean defaultValue) {
        Map<String, HttpDeviceState> wwnEntry = serviceIds.get("urn:micasaverde-com:serviceId:VeraConnectWWN1");
        if (wwnEntry != null && wwnEntry.containsKey("TemperatureFormat")) {
            // Compares the device's format value, ignoring case, with the app's localized
            // fahrenheit string. Any other value, such as a Celsius one, gives false.
            return HomeAutomationApplication.instance.getString(R.string.fahrenheit).equalsIgnoreCase(wwnEntry.get("TemperatureFormat").value);
        }
        return defaultValue;
    }

}
