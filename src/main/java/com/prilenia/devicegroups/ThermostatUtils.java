/*
 * Reads thermostat state for display. getThermostatMode maps a device's CurrentPointMode variable
 * to a ThermostatMode. getSetpointEndTime returns a setpoint end time in seconds, taken from a
 * schedule JSON or else set three hours after the controller's offset-adjusted time.
 */
package com.prilenia.devicegroups;

import com.prilenia.devicemodes.ThermostatMode;
import com.prilenia.core.AppUtils;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDeviceState;
import com.lordemex.domain.controller.CurrentUserDataLoader;
import com.lordemex.domain.status.v1.StatusUpdateQuery;

import java.util.TimeZone;

import java.util.Calendar;
import java.util.Map;

import timber.log.Timber;

import org.json.JSONException;
import org.json.JSONObject;

public class ThermostatUtils {

    /**
     * Time to live of a setpoint in seconds
     */
    private static final int SETPOINT_TTL = 3 * 60 * 60;

    /**
     * variables must not be null; a missing service, a missing variable or an unmatched value
     * yields OFF, while e.g. "HG" matches HORSE_GEL.
     */
    public static ThermostatMode getThermostatMode(Map<String, Map<String, HttpDeviceState>> variables) {
        if (variables.containsKey("urn:orangelabs-com:NetatmoThermostat:Control1")) {
            Map<String, HttpDeviceState> powerStateMap = variables.get("urn:orangelabs-com:NetatmoThermostat:Control1");
            if (powerStateMap.containsKey("CurrentPointMode")) {
                String value = powerStateMap.get("CurrentPointMode").value;
                for (ThermostatMode mode :
                        ThermostatMode.values()) {
                    if (value.equalsIgnoreCase(mode.getValue())) {
                        return mode;
                    }
                }
            }
        }
        return ThermostatMode.OFF;
    }

    /**
     * Gets the thermostat setpoint end time
     *
     * @return an Unix timestamp in seconds
     */
    public static long getSetpointEndTime(JSONObject schedule) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("UTC"));

        // The controller timestamp is treated as seconds and scaled to milliseconds for
        // addHoursToDate.
        long controllerTimestamp = StatusUpdateQuery.getControllerTimestamp() * 1000L;

        // Shifted by the GMT offset from CurrentUserDataLoader through AppUtils.addHoursToDate.
        calendar.setTime(AppUtils.addHoursToDate(controllerTimestamp, CurrentUserDataLoader.getGmtOffset()));

        // The default end is the shifted time plus SETPOINT_TTL (10,800 s), e.g. a shifted time of
        // 1,000,000 s gives 1,010,800.
        long endTime = (calendar.getTimeInMillis() / 1000L) + (long) SETPOINT_TTL;

        try {
            if (schedule != null && schedule.has("setpoint") && schedule.getJSONObject("setpoint") != null) {
                JSONObject setpoint = schedule.getJSONObject("setpoint");
                if (setpoint.has("setpoint_endtime")) {
                    long setpointEndtime = setpoint.getLong("setpoint_endtime");
                    // A positive setpoint_endtime replaces the default; zero, a negative value, or
                    // a JSON error, which is only logged, keeps the default.
                    if (setpointEndtime > 0) {
                        endTime = setpointEndtime;
                    }
                }
            }
        } catch (JSONException e) {
            Timber.e(e);
        }
        return endTime;
    }
}
