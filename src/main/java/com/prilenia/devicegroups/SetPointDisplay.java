/*
 * Produces the Spannable temperature text for a thermostat setpoint. getSetPointText decides
 * whether to show the setpoint value or a "-" placeholder, based on the HVAC mode, whether the
 * device reports the VeraConnectWWN1 service, and the isTripling flag. formatTemperature then
 * appends the unit so that it renders smaller and raised. Unit labels come from a
 * TemperatureFormat state in the device's service map. When no such state exists, they fall back
 * to the app-wide IS_FAHRENHEIT flag.
 */
package com.prilenia.devicegroups;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;

import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.core.DataCoreManager;
import com.prilenia.core.viewmodel.HtmlUtils;
import com.prilenia.devices.components.SetPointComponent;
import com.prilenia.devicemodes.HvacMode;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDevice;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDeviceState;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

import java.util.Map;

public final class SetPointDisplay {
    /**
     * The placeholder uses the component's own unit, so a disabled setpoint still shows the same
     * unit as an active one.
     */
    private static Spannable getDisabledSetPointText(SetPointComponent component) {
        return formatTemperature("-", component.getTemperatureFormat());
    }

    /** Returns the formatted setpoint display text for the given device and component. */
    public static Spannable getSetPointText(DeviceWithStaticData object, SetPointComponent hvac, boolean isTripling) {
        Spannable result;
        // With no component there is no unit to read, so the default unit from the application
        // context is used.
        if (hvac == null) {
            result = formatTemperature("-", getDefaultUnitLabel(HomeAutomationApplication.instance));
        } else if (hasSetPoint(object.getDevice())) {
            // When the device has the service, HEAT, COOL, FAN and DRY always show the
            // temperature. AUTO and ECO show "-" when isTripling is true and the temperature
            // otherwise. OFF shows "-", and any other mode shows the temperature.
            switch (hvac.getSetPoint()) {
                case HEAT:
                case AUTO:
                case COOL:
                case ECO:
                case FAN:
                case DRY:
                    if (hvac.getSetPoint() == HvacMode.AUTO || hvac.getSetPoint() == HvacMode.ECO) {
                        if (isTripling) {
                            result = getDisabledSetPointText(hvac);
                        } else {
                            result = formatTemperature(String.valueOf(hvac.getTemperature()), hvac.getTemperatureFormat());
                        }
                    } else {
                        result = formatTemperature(String.valueOf(hvac.getTemperature()), hvac.getTemperatureFormat());
                    }
                    break;
                case OFF:
                    result = getDisabledSetPointText(hvac);
                    break;
                default:
                    result = formatTemperature(String.valueOf(hvac.getTemperature()), hvac.getTemperatureFormat());
                    break;
            }
        } else if (hvac.getSetPoint() == HvacMode.OFF) {
            result = getDisabledSetPointText(hvac);
        } else {
            result = formatTemperature(String.valueOf(hvac.getTemperature()), hvac.getTemperatureFormat());
        }
        return result;
    }

    /** Appends the unit to the temperature value, with the unit shown smaller and as superscript. */
    public static Spannable formatTemperature(String temperature, String unit) {
        // A null value becomes empty, so the span offsets below start at 0 and cover only the
        // unit.
        if (temperature == null) {
            temperature = "";
        }
        // Example: "72" with a two-character unit gives a four-character string. Both spans then
        // cover indices 2 to 4, which shrinks the unit to 0.6 of the text size and raises it.
        Spannable spannable = new SpannableString(new StringBuilder(temperature).append(unit));
        spannable.setSpan(new RelativeSizeSpan(0.6f), temperature.length(), spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new SuperscriptSpan(), temperature.length(), spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /** Returns the temperature unit label (e.g. "°F") from the given service/data map. */
    public static String getTemperatureUnitLabel(Context context, Map<String, Map<String, HttpDeviceState>> map) {
        // Scans every service, not only VeraConnectWWN1, for a key equal to "TemperatureFormat"
        // ignoring case. The first match in the map's iteration order wins, and its value is
        // upper-cased after the degree text, so "f" becomes "F". With no match, the default label
        // is returned.
        Spanned degree = HtmlUtils.fromHtml(context.getString(R.string.ui7_general_degree_symbol));
        for (String service : map.keySet()) {
            Map<String, HttpDeviceState> dataMap = map.get(service);
            for (String dataService : dataMap.keySet()) {
                if (dataService.equalsIgnoreCase("TemperatureFormat")) {
                    return String.format("%s%s", degree, dataMap.get(dataService).value.toUpperCase());
                }
            }
        }
        return getDefaultUnitLabel(context);
    }

    /** Same as getTemperatureUnitLabel, walking the entries of each service map, or the default label. */
    public static String getTemperatureUnitLabelFromEntries(Context context, Map<String, Map<String, HttpDeviceState>> map) {
        // Reading the entry's value directly avoids a second map lookup per key.
        Spanned degree = HtmlUtils.fromHtml(context.getString(R.string.ui7_general_degree_symbol));
        for (String service : map.keySet()) {
            Map<String, HttpDeviceState> dataMap = map.get(service);
            for (Map.Entry<String, HttpDeviceState> entry : dataMap.entrySet()) {
                if (entry.getKey().equalsIgnoreCase("TemperatureFormat")) {
                    return String.format("%s%s", degree, (entry.getValue()).value.toUpperCase());
                }
            }
        }
        return getDefaultUnitLabel(context);
    }

    /** Returns the default temperature unit label based on DataCoreManager.IS_FAHRENHEIT. */
    public static String getDefaultUnitLabel(Context context) {
        // The degree resource is parsed as HTML first, so an entity in that string becomes the
        // actual symbol before the unit letter is added.
        return String.format("%s%s", HtmlUtils.fromHtml(context.getString(R.string.ui7_general_degree_symbol)),
                context.getString(DataCoreManager.IS_FAHRENHEIT ? R.string.fahrenheit : R.string.celsius));
    }

    /**
     * Tests only whether the VeraConnectWWN1 service key is present, not what its states contain.
     * A null device gives false.
     */
    public static boolean hasSetPoint(HttpDevice device) {
        return device != null && device.states.containsKey("urn:micasaverde-com:serviceId:VeraConnectWWN1");
    }
}
