package com.lordemex.data.service.mios.models.utils;

import android.text.TextUtils;

import com.lordemex.data.service.mios.models.controller.userdata.device.Device;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.ControlURL;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDevice;
import com.lordemex.data.service.mios.models.controller.userdata.http.status.Tooltip;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import rx.Observable;

/**
 * Provides utility methods to handle Device business logic.
 */
public final class DeviceUtils {

    /**
     * Only the exact, lower-case forms "<br/>" and "<br>" match. "<br />" and upper-case tags are
     * left in place.
     */
    private static final Pattern ENDING_BR = Pattern.compile("<br/>");
    private static final Pattern OPENING_BR = Pattern.compile("<br>");

    /**
     * Kept here as its own copy of DeviceConstants.DEVICE_TYPE_SMOKE_SENSOR, so a change to one
     * does not reach the other.
     */
    private static final String DEVICETYPE_SMOKE_SENSOR =
            "urn:schemas-micasaverde-com:device:SmokeSensor:1";
    private static final String ENE_SID = "urn:micasaverde-com:serviceId:EnergyMetering1";

    private DeviceUtils() {

    }

    /**
     * Devices list to http devices list
     *
     * @param devices The devices list
     * @return The HTTP devices list
     */
    public static List<HttpDevice> devicesListToHttpDevices(Iterable<? extends Device> devices) {
        // Every element is cast to HttpDevice, so an element that is any other Device subtype
        // throws ClassCastException.
        List<HttpDevice> httpDevices = new ArrayList<>();
        Observable.from(devices)
                .forEach(i -> httpDevices.add((HttpDevice) i));
        return httpDevices;
    }

    /**
     * Get the first controlURL of the supplied map in which order is not guaranteed
     *
     * @param controlURLs The devices Control URLs
     * @return The first control URL, or null if there is none
     */
    public static ControlURL getControlUrlFromMap(Map<String, ControlURL> controlURLs) {
        // A null map gives an empty list and so null here. With several entries, which one comes
        // first depends on the map's iteration order.
        List<ControlURL> list = UserDataUtils.convertMapToList(controlURLs);
        if (list.size() > 0) {
            return list.get(0);
        } else {
            return null;
        }
    }

    /**
     * Parse tooltip value
     *
     * @param tooltip The tooltip
     * @return The tooltip text without line breaks, or null if it is not displayed or empty
     */
    public static String getTooltipValue(Tooltip tooltip) {
        String value = null;
        // A display value of 0 hides the tooltip. A null or empty tag also returns null.
        if(tooltip != null &&
                tooltip.display != 0 &&
                !TextUtils.isEmpty(tooltip.tag)){
            value = tooltip.tag;
            // Both tag forms are removed with nothing put in their place, so words on either side
            // of a break are joined without a space.
            value = ENDING_BR.matcher(value).replaceAll("");
            value = OPENING_BR.matcher(value).replaceAll("");
        }

        return value;
    }

    /**
     * Tells whether a state is valid: energy metering states of smoke sensors are not.
     *
     * @return Whether the state is valid
     */
    public static boolean isValidState(String type, String categoryServiceId) {
        // Returns false only when both values match, ignoring case. A null type or service id
        // counts as a mismatch, so the state is valid.
        return !DEVICETYPE_SMOKE_SENSOR.equalsIgnoreCase(type) ||
                !ENE_SID.equalsIgnoreCase(categoryServiceId);
    }

}
