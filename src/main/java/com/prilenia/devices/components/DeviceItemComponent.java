package com.prilenia.devices.components;

import com.prilenia.core.DeviceImageHelper;
import com.prilenia.glide.svg.SvgSource;
import com.prilenia.devicegroups.DeviceIconResolver;
import com.lordemex.data.service.mios.models.controller.userdata.device.Device;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDeviceState;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

/**
 * The type Device item component.
 */
public class DeviceItemComponent implements Serializable {
    /**
     * The Device with static data.
     */
    public DeviceWithStaticData deviceWithStaticData;
    /**
     * The Battery level.
     */
    protected int batteryLevel;
    /**
     * The Icon res.
     */
    protected int iconRes;
    private SvgSource.ElementAttribute[] tuples;
    private String thermostatCurrentTemperature;
    protected boolean displayFavorite;

    /**
     * Initialize a new {@link DeviceItemComponent}.
     *
     * @param deviceWithStaticData The {@link DeviceWithStaticData}.
     */
    public DeviceItemComponent(DeviceWithStaticData deviceWithStaticData) {
        this.deviceWithStaticData = deviceWithStaticData;
        initComponent();
    }

    /**
     * Starts at -1 so callers can tell "no battery reported" apart from a real reading. The
     * device's own HaDevice1 service wins; the parent's is checked only when the device has no
     * such service at all, not when it has one without a BatteryLevel entry.
     */
    private void initBatteryLevel() {
        batteryLevel = -1;
        if (deviceWithStaticData.getDevice().states.containsKey("urn:micasaverde-com:serviceId:HaDevice1")) {
            Map<String, HttpDeviceState> httpDeviceStates = deviceWithStaticData.getDevice().states.get("urn:micasaverde-com:serviceId:HaDevice1");
            if (httpDeviceStates != null && httpDeviceStates.containsKey("BatteryLevel")) {
                setBatteryLevel(httpDeviceStates);
            }
        } else if (deviceWithStaticData.getRelatedDevice() != null && (deviceWithStaticData.getRelatedDevice().states.containsKey("urn:micasaverde-com:serviceId:HaDevice1"))) {
            Map<String, HttpDeviceState> httpDeviceStates = deviceWithStaticData.getRelatedDevice().states.get("urn:micasaverde-com:serviceId:HaDevice1");
            if (httpDeviceStates != null && httpDeviceStates.containsKey("BatteryLevel")) {
                setBatteryLevel(httpDeviceStates);
            }
        }
    }

    /**
     * Left as an empty string unless the device is a zone thermostat or heater whose current
     * temperature is above zero, so a reading of 0 or below shows as blank.
     */
    private void initThermostatCurrentTemperature() {
        thermostatCurrentTemperature = "";
        Device device = deviceWithStaticData.getDevice();
        String deviceType = device.deviceType;
        // Guards the equalsIgnoreCase calls below, which would throw on a null device type.
        if (deviceType == null) return;
        if (device.deviceType.equalsIgnoreCase("urn:schemas-upnp-org:device:HVAC_ZoneThermostat:1") || device.deviceType.equalsIgnoreCase("urn:schemas-upnp-org:device:Heater:1")) {
            // A null control is passed because only the current temperature is read from this
            // throwaway component.
            DeviceThermostatComponent deviceThermostatComponent = new DeviceThermostatComponent(deviceWithStaticData, null);
            if (deviceThermostatComponent.getCurrentTemperature() > 0) {
                thermostatCurrentTemperature = String.valueOf(deviceThermostatComponent.getCurrentTemperature());
            }
        }
    }

    /**
     * Caller must have checked that BatteryLevel is present. A null or empty value leaves the
     * level unchanged at -1, while a non-numeric one such as "n/a" becomes 0.
     */
    private void setBatteryLevel(Map<String, HttpDeviceState> httpDeviceStates) {
        String level = httpDeviceStates.get("BatteryLevel").value;
        if (level != null && level.length() > 0) {
            try {
                batteryLevel = Integer.parseInt(level);
            } catch (Exception e) {
                batteryLevel = 0;
            }
        }
    }

    /**
     * Gets battery level.
     *
     * @return The battery level.
     */
    public int getBatteryLevel() {
        return batteryLevel;
    }

    /**
     * Gets device with static data.
     *
     * @return The {@link DeviceWithStaticData}.
     */
    public DeviceWithStaticData getDeviceWithStaticData() {
        return deviceWithStaticData;
    }

    /**
     * Gets icon res.
     *
     * @return The icon resource id.
     */
    public int getIconRes() {
        return iconRes;
    }

    /**
     * Gets thermostat current temperature.
     *
     * @return The thermostat current temperature.
     */
    public String getThermostatCurrentTemperature() {
        return thermostatCurrentTemperature;
    }

    /**
     * Gets tuples.
     *
     * @return The tuples.
     */
    public SvgSource.ElementAttribute[] getTuples() {
        return tuples;
    }

    /**
     * Initializes the component.
     */
    protected void initComponent() {
        // Called from the constructor, so subclasses overriding this run before their own field
        // initializers. The icon, battery, temperature and tuples are computed once here and are
        // not refreshed by setDeviceWithStaticData.
        iconRes = new DeviceIconResolver(deviceWithStaticData).getIconRes();
        initBatteryLevel();
        initThermostatCurrentTemperature();
        ArrayList<SvgSource.ElementAttribute> arrayList = DeviceImageHelper.buildSvgAttributes(deviceWithStaticData);
        // Copies the list into an exactly sized array; an empty list gives a zero-length array,
        // not null.
        tuples = new SvgSource.ElementAttribute[arrayList.size()];
        arrayList.toArray(tuples);
    }

    /**
     * Is display favorite boolean.
     *
     * @return The boolean.
     */
    public boolean isDisplayFavorite() {
        return displayFavorite;
    }

    /**
     * Sets device with static data.
     *
     * @param deviceWithStaticData The {@link DeviceWithStaticData}.
     */
    public void setDeviceWithStaticData(DeviceWithStaticData deviceWithStaticData) {
        this.deviceWithStaticData = deviceWithStaticData;
    }

    /**
     * Sets display favorite.
     *
     * @param displayFavorite The display favorite.
     */
    public void setDisplayFavorite(boolean displayFavorite) {
        this.displayFavorite = displayFavorite;
    }

    /**
     * Sets tuple.
     *
     * @param tuples The tuples.
     */
    public void setTuple(SvgSource.ElementAttribute[] tuples) {
        // Replaces the array set up at construction; it may be null or of any length.
        this.tuples = tuples;
    }
}
