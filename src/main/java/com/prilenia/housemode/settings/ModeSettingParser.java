/*
 * Turns a thermostat's ModeSetting state variable into a set of SetPointPreset objects, one per
 * ';'-separated segment, each holding a mode, a temperature, an auto temperature and the device's
 * step, range and unit label. parseModeSettings first calls readDeviceLimits, which writes the
 * static step, min, max and unit-label fields. Every preset built afterwards copies those fields,
 * and setpointMin is also the fallback when an auto or eco setpoint can't be parsed. Because these
 * fields are static, all calls and all devices share them.
 */
package com.prilenia.housemode.settings;

import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.devicegroups.SetPointDisplay;
import com.prilenia.devicegroups.SetPointTemperatures;
import com.prilenia.model.ThermostatMode;
import com.prilenia.preset.SetPointPreset;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDevice;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDeviceState;
import com.lordemex.data.utils.ParseUtils;

import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import timber.log.Timber;

/**
 * Parses the thermostat ModeSetting state into setpoint presets
 */
public class ModeSettingParser {
    /**
     * Static state written by readDeviceLimits and copied into every preset that parseModeSettings
     * builds; the doubles start at 0 until a limit is first read.
     */
    private static double setpointStep;
    private static double setpointMin;
    private static double setpointMax;
    private static String modeSummary = "";

    /**
     * Tries an integer parse first and, when that throws NumberFormatException, a double parse
     * through ParseUtils.safeParseDouble with defaultValue as its fallback; for example "5" gives
     * 5.0 and "0.5" gives 0.5. The parameter doubles as the result holder, so a failure of any
     * other kind returns the caller's default.
     */
    private static double parseSetpoint(String setting, double defaultValue) {
        try {
            defaultValue = Integer.valueOf(setting);
        } catch (NumberFormatException e) {
            defaultValue = ParseUtils.safeParseDouble(setting, defaultValue);
        } catch (Exception e) {
            Timber.e(e);
        }
        return defaultValue;
    }

    /**
     * Parse modeSetting and return a set of parsed preset modes
     *
     * @param device        {@link HttpDevice}
     * @param isUsesCelsius not read by this method
     * @return {@link Set<SetPointPreset>}
     */
    public static Set<SetPointPreset> parseModeSettings(HttpDevice device, boolean isUsesCelsius) {
        Set<SetPointPreset> modes = new HashSet<>();
        // States are keyed first by service id and then by variable name; without this service or
        // its ModeSetting variable, an empty set is returned.
        Map<String, HttpDeviceState> haDeviceStates = device.states.get("urn:micasaverde-com:serviceId:HaDevice1");
        if (haDeviceStates != null && haDeviceStates.containsKey("ModeSetting")) {
            String rawModeSetting = haDeviceStates.get("ModeSetting").value;
            // Must run before the loop, because the limits and unit label it stores are read below
            // for every preset.
            readDeviceLimits(device.states);
            int presetIndex = 0;
            // Each pass takes one segment; "p;q" yields "p" with "q" left, then "q" with nothing
            // left, which ends the loop. An empty ModeSetting yields no presets.
            while (rawModeSetting.length() > 0) {
                String currentRawModeSetting;
                if (rawModeSetting.contains(";")) {
                    currentRawModeSetting = rawModeSetting.substring(0, rawModeSetting.indexOf(";"));
                    rawModeSetting = rawModeSetting.replace(currentRawModeSetting + ";", "");
                } else {
                    currentRawModeSetting = rawModeSetting;
                    rawModeSetting = "";
                }

                SetPointPreset presetModeSetting = new SetPointPreset();
                // Indexes follow segment order, starting at 0.
                presetModeSetting.setPresetIndex(presetIndex);
                presetIndex++;
                presetModeSetting.setMode(parseModeType(currentRawModeSetting));

                // Eco presets take both temperatures from AllSetpoints instead of from the
                // segment; other modes read the segment's second field and fall back to the
                // device's setpoint minimum from SetPointTemperatures.
                if (presetModeSetting.getMode() == ThermostatMode.MODE_ECO) {
                    applySetpoints(presetModeSetting, device.states);
                } else {
                    double rawTemperature = parseSetpointValue(currentRawModeSetting, SetPointTemperatures.getSetPointMinimum(device.states));
                    presetModeSetting.setTemperature(rawTemperature);
                    // Only auto mode reads a third field; every other non-eco mode gets
                    // setpointMin as its auto temperature.
                    double rawAutoTemperature = (presetModeSetting.getMode() == ThermostatMode.MODE_AUTO) ? parseAutoTemperature(currentRawModeSetting) : setpointMin;
                    presetModeSetting.setAutoTemperature(rawAutoTemperature);
                }
                presetModeSetting.setTemperatureFormat(modeSummary);
                presetModeSetting.setStep(setpointStep);
                presetModeSetting.setMaxValue(setpointMax);
                presetModeSetting.setMinValue(setpointMin);
                modes.add(presetModeSetting);
            }
        }
        return modes;
    }

    /**
     * Get auto setpoint value from ModeSetting tag
     *
     * @param rawModeSetting rawModeSetting
     * @return double value auto setpoint temperature
     */
    private static double parseAutoTemperature(String rawModeSetting) {
        // Takes everything after the second comma; for "a:b,21,18" that is "18", giving 18.0. With
        // fewer than two commas, or text that doesn't parse (such as "18,5" when a fourth field
        // exists), setpointMin is returned.
        String rawAutoValue;
        Double value = setpointMin;
        if (rawModeSetting.length() > 0 && rawModeSetting.contains(",")) {
            rawAutoValue = rawModeSetting.substring(rawModeSetting.indexOf(",") + 1);
            if (rawAutoValue.length() > 0 && rawAutoValue.contains(",")) {
                rawAutoValue = rawAutoValue.substring(rawAutoValue.indexOf(",") + 1);
                try {
                    value = Double.parseDouble(rawAutoValue);
                } catch (NumberFormatException e) {
                    Timber.e(Locale.getDefault() + "", "Wrong temperature format: %s ", rawAutoValue);
                }
            }
        }
        return value;
    }

    /**
     * Get mode type from ModeSetting tag
     *
     * @param rawModeSetting rawModeSetting
     * @return {@link ThermostatMode}
     */
    private static ThermostatMode parseModeType(String rawModeSetting) {
        String modeType;
        // The mode text lies between the first ':' and the first ',', or runs to the end; for
        // "a:b,21" it is "b". It is matched case-insensitively against each mode's server code,
        // and a missing ':' or no match gives MODE_UNCHANGED.
        if (rawModeSetting.length() > 0 && rawModeSetting.contains(":")) {
            int startModeType = rawModeSetting.indexOf(":") + 1;
            if (rawModeSetting.contains(",")) {
                int endModeType = rawModeSetting.indexOf(",");
                modeType = rawModeSetting.substring(startModeType, endModeType);
            } else {
                modeType = rawModeSetting.substring(startModeType);
            }

            for (ThermostatMode mode : ThermostatMode.values()) {
                if (mode.getServerCode().equalsIgnoreCase(modeType)) {
                    return mode;
                }
            }
        }
        return ThermostatMode.MODE_UNCHANGED;
    }

    /**
     * Get select setpoint value from ModeSetting tag
     *
     * @param rawModeSetting  rawModeSetting
     * @param defaultSetpoint value used when the tag holds no setpoint
     * @return double value setpoint temperature with mode
     */
    private static double parseSetpointValue(String rawModeSetting, double defaultSetpoint) {
        String rawSetpointValue;
        Double value = defaultSetpoint;
        // Reads the field between the first and second commas, or everything after the first comma
        // when there is no second; both "a:b,21,18" and "a:b,21" give 21.0. No comma, or
        // unparseable text, returns defaultSetpoint.
        if (rawModeSetting.length() > 0 && rawModeSetting.contains(",")) {
            rawSetpointValue = rawModeSetting.substring(rawModeSetting.indexOf(",") + 1);
            if (rawSetpointValue.length() > 0 && rawSetpointValue.contains(",")) {
                rawSetpointValue = rawSetpointValue.substring(0, rawSetpointValue.indexOf(","));
            }
            try {
                value = Double.parseDouble(rawSetpointValue);
            } catch (NumberFormatException e) {
                Timber.e(Locale.getDefault() + "", "Wrong temperature format: %s ", rawSetpointValue);
            }
        }
        return value;
    }

    /**
     * Apply Setpoints from AllSetpoints tag to the preset
     *
     * @param preset preset to fill
     * @param states device state variables by service id
     */
    private static void applySetpoints(SetPointPreset preset, Map<String, Map<String, HttpDeviceState>> states) {
        // AllSetpoints holds at least two comma-separated numbers: the first becomes the
        // temperature and the second the auto temperature, so "20.5,24" gives 20.5 and 24.0. A
        // number that fails to parse falls back to setpointMin; when the variable is missing or
        // has no comma, the preset is left untouched.
        Map<String, HttpDeviceState> temperature1 = states.get("urn:upnp-org:serviceId:TemperatureSetpoint1");
        if (temperature1 != null && temperature1.containsKey("AllSetpoints")) {
            String allSetpoints = temperature1.get("AllSetpoints").value;
            if (allSetpoints.length() > 0 && allSetpoints.contains(",")) {
                int setpoint1End = allSetpoints.indexOf(",");
                double setpoint1 = setpointMin;
                try {
                    setpoint1 = Double.parseDouble(allSetpoints.substring(0, setpoint1End));
                } catch (NumberFormatException e) {
                    Timber.e(Locale.getDefault() + "", "Wrong temperature format: %s ", allSetpoints);
                }

                // Drops the first value and its comma so that the second value starts at index 0.
                allSetpoints = allSetpoints.substring(setpoint1End + 1, allSetpoints.length());
                // If no comma follows the second value, the rest of the string is taken as the
                // second value, so two comma-separated fields are enough.
                setpoint1End = allSetpoints.indexOf(",");
                if (setpoint1End < 0) {
                    setpoint1End = allSetpoints.length();
                }
                double setpoint2 = setpointMin;
                try {
                    setpoint2 = Double.parseDouble(allSetpoints.substring(0, setpoint1End));
                } catch (NumberFormatException e) {
                    Timber.e(Locale.getDefault() + "", "Wrong temperature format: %s ", allSetpoints);
                }

                preset.setTemperature(setpoint1);
                preset.setAutoTemperature(setpoint2);
            }
        }
    }

    /**
     * Read setpoint limits and the temperature unit label from the device states
     *
     * @param states device state variables by service id
     */
    private static void readDeviceLimits(Map<String, Map<String, HttpDeviceState>> states) {
        // When the VeraConnectWWN1 service is absent, or limits are missing from it, the limits
        // keep their previous static values.
        Map<String, HttpDeviceState> wwnStates = states.get("urn:micasaverde-com:serviceId:VeraConnectWWN1");
        if (wwnStates == null) {
            wwnStates = Collections.emptyMap();
        }
        // Variable names are matched case-insensitively; an unparseable value stores that limit's
        // default, which is 1 for step, 0 for min and 100 for max.
        for (Map.Entry<String, HttpDeviceState> item : wwnStates.entrySet()) {
            String variableName = item.getKey();
            if (variableName.equalsIgnoreCase("SetpointStep")) {
                setpointStep = parseSetpoint(item.getValue().value, 1D);
            } else if (variableName.equalsIgnoreCase("SetpointMin")) {
                setpointMin = parseSetpoint(item.getValue().value, 0D);
            } else if (variableName.equalsIgnoreCase("SetpointMax")) {
                setpointMax = parseSetpoint(item.getValue().value, 100D);
            }
        }
        // The unit label is refreshed on every call, whether or not the limits were present.
        modeSummary = SetPointDisplay.getTemperatureUnitLabelFromEntries(HomeAutomationApplication.instance, states);
    }
}
