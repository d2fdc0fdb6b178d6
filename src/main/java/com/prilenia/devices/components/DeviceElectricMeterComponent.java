/*
 * Reads an electric meter's watts, kWh, volts and amps from the device's reported states once, at
 * construction, and exposes them through getters. initValues picks one service map, setValues
 * reads the four values from it, and each value goes through getMeterValue with a primary and a
 * fallback variable name. A value stays -1 when it is absent and becomes 0 when present but
 * unparsable.
 */
package com.prilenia.devices.components;

import com.prilenia.util.NumberUtils;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDeviceState;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.DeviceControl;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

import java.util.Map;

public class DeviceElectricMeterComponent extends DeviceCustomControlComponent {

    private static final String ELECTRIC_SENSOR_URN_METER_SERVICE_ID = "urn:schemas-micasaverde-com:device:ElectricSensor:1";
    private static final String ELECTRIC_METER_URN_METER_SERVICE_ID = "urn:micasaverde-com:serviceId:EnergyMetering1";

    /**
     * -1 means no reading was found; initValues fills these after the super constructor returns.
     */
    private double watts = -1;
    private double kwh = -1;
    private double volts = -1;
    private double ampers = -1;

    public DeviceElectricMeterComponent(DeviceWithStaticData deviceWithStaticData, DeviceControl deviceControl) {
        super(deviceWithStaticData, deviceControl);
        initValues();
    }

    private double extractAmpers(Map<String, HttpDeviceState> values) {
        return getMeterValue(values, "electric_meter_amper", "Amps");
    }

    private double extractKwh(Map<String, HttpDeviceState> values) {
        return getMeterValue(values, "electric_meter_kwh", "KWH");
    }

    private double extractVolts(Map<String, HttpDeviceState> values) {
        return getMeterValue(values, "electric_meter_volt", "Volts");
    }

    private double extractWatts(Map<String, HttpDeviceState> values) {
        return getMeterValue(values, "electric_meter_watt", "Watts");
    }

    /**
     * Tries each key in turn and returns the first parsable value, rounded by roundToOneDecimal. A later
     * valid key still wins after an earlier unparsable one.
     */
    private double getMeterValue(Map<String, HttpDeviceState> values, String... keys) {
        // The result is -1 when no key exists or every value is null or empty. It is 0.0 when a
        // present value failed to parse and no later key parsed.
        double ret = -1.0d;
        for (String key : keys) {
            if (values.containsKey(key)) {
                String value = values.get(key).value;
                if (value != null && !value.isEmpty()) {
                    try {
                        return NumberUtils.roundToOneDecimal(Double.valueOf(value));
                    } catch (NumberFormatException e) {
                        ret = 0.0d;
                        e.printStackTrace();
                    }
                }
            }
        }

        return ret;
    }

    /**
     * When both services are present the EnergyMetering1 map wins, because its check runs second
     * and overwrites values. With neither present, all four readings stay -1.
     */
    private void initValues() {

        if (deviceWithStaticData.getDevice().states != null) {
            Map<String, HttpDeviceState> values = null;

            if (deviceWithStaticData.getDevice().states.containsKey(ELECTRIC_SENSOR_URN_METER_SERVICE_ID)) {
                values = deviceWithStaticData.getDevice().states.get(ELECTRIC_SENSOR_URN_METER_SERVICE_ID);
            }

            if (deviceWithStaticData.getDevice().states.containsKey(ELECTRIC_METER_URN_METER_SERVICE_ID)) {
                values = deviceWithStaticData.getDevice().states.get(ELECTRIC_METER_URN_METER_SERVICE_ID);
            }

            if (values != null) {
                setValues(values);
            }

        }
    }

    private void setValues(Map<String, HttpDeviceState> values) {
        watts = extractWatts(values);
        kwh = extractKwh(values);
        volts = extractVolts(values);
        ampers = extractAmpers(values);
    }

    public double getAmpers() {
        return ampers;
    }

    public double getKwh() {
        return kwh;
    }

    public double getVolts() {
        return volts;
    }

    public double getWatts() {
        return watts;
    }
}
