/*
 * Derives a thermostat's current temperature, target setpoint and humidity from the device's
 * UPnP-style service state maps. The constructor and refreshState both run initThermostatValues.
 * refreshState then also pushes the same device data into every child control and refreshes it, so
 * the thermostat and its child controls read the same device data.
 */
package com.prilenia.devices.components;

import com.prilenia.util.NumberUtils;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDeviceState;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.DeviceControl;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

import java.util.ArrayList;
import java.util.Map;

public class DeviceThermostatComponent extends DeviceCustomControlComponent {

    private static final long serialVersionUID = 107L;

    private double currentTemperature;

    private double targetTemperature;

    private int humidity;

    private int subcategory;

    public DeviceThermostatComponent(DeviceWithStaticData deviceWithStaticData, DeviceControl deviceControl) {
        super(deviceWithStaticData, deviceControl);
        // -1 marks a reading that was never reported; a value present but unparsable becomes 0.
        // Later refreshes do not reset these fields, so a key that disappears leaves the last
        // reading in place.
        currentTemperature = -1.0d;
        humidity = -1;
        initThermostatValues();
    }

    private void initThermostatValues() {
        Map<String, HttpDeviceState> stateTempSensor = null;
        Map<String, HttpDeviceState> stateHumidity = null;

        if (deviceWithStaticData.getDevice().states.containsKey("urn:upnp-org:serviceId:TemperatureSensor1")) {
            stateTempSensor = deviceWithStaticData.getDevice().states.get("urn:upnp-org:serviceId:TemperatureSensor1");
        }

        if (deviceWithStaticData.getDevice().states.containsKey("urn:micasaverde-com:serviceId:HumiditySensor1")) {
            stateHumidity = deviceWithStaticData.getDevice().states.get("urn:micasaverde-com:serviceId:HumiditySensor1");
        }

        // For category 5, the setpoint entries are merged with putAll into the temperature sensor
        // map held in the device's states, which changes that map directly. A key present in both
        // maps takes the setpoint's value. Without a sensor map, the setpoint map is used on its
        // own.
        if (deviceWithStaticData.getDevice().categoryNum == 5 && deviceWithStaticData.getDevice().states.containsKey("urn:upnp-org:serviceId:TemperatureSetpoint1")) {
            if (stateTempSensor != null) {
                stateTempSensor.putAll(deviceWithStaticData.getDevice().states.get("urn:upnp-org:serviceId:TemperatureSetpoint1"));
            } else {
                stateTempSensor = deviceWithStaticData.getDevice().states.get("urn:upnp-org:serviceId:TemperatureSetpoint1");
            }
        }

        if (stateHumidity != null) {
            setHumidity(stateHumidity);
        }

        if (stateTempSensor != null) {
            setCurrentTemperature(stateTempSensor);
            setTargetTemperature(stateTempSensor);
        }

        subcategory = deviceWithStaticData.getDevice().subcategoryNum;
    }

    private void setCurrentTemperature(Map<String, HttpDeviceState> stateTempSensor) {
        if (stateTempSensor.containsKey("CurrentTemperature")) {
            String sCurrentTemperature = stateTempSensor.get("CurrentTemperature").value;
            if (sCurrentTemperature != null && sCurrentTemperature.length() > 0) {
                try {
                    // A value such as "abc" throws NumberFormatException and sets 0; a parsed
                    // value is passed through NumberUtils.roundToOneDecimal.
                    currentTemperature = NumberUtils.roundToOneDecimal(Double.valueOf(sCurrentTemperature));
                } catch (NumberFormatException e) {
                    currentTemperature = 0;
                    e.printStackTrace();
                }
            }
        }
    }

    private void setHumidity(Map<String, HttpDeviceState> stateHumidity) {
        if (stateHumidity.containsKey("CurrentLevel")) {
            String sHumidity = stateHumidity.get("CurrentLevel").value;
            if (sHumidity != null && sHumidity.length() > 0) {
                try {
                    double dValue = Double.parseDouble(sHumidity);
                    // The cast truncates the value, so "45.7" becomes 45.
                    humidity = (int) dValue;
                } catch (NumberFormatException e) {
                    humidity = 0;
                    e.printStackTrace();
                }
            }
        }
    }

    private void setTargetTemperature(Map<String, HttpDeviceState> stateTempSensor) {
        // When both keys exist, Value wins: {CurrentSetpoint "20", Value "21.5"} reads "21.5".
        // With only CurrentSetpoint that value is used, and with neither key the target keeps its
        // previous value.
        if (stateTempSensor.containsKey("CurrentSetpoint") && stateTempSensor.containsKey("Value")) {
            String sCurrentTemperature = stateTempSensor.get("Value").value;
            if (sCurrentTemperature != null && sCurrentTemperature.length() > 0) {
                try {
                    targetTemperature = NumberUtils.roundToOneDecimal(Double.valueOf(sCurrentTemperature));
                } catch (NumberFormatException e) {
                    targetTemperature = 0;
                    e.printStackTrace();
                }
            }
        } else if (stateTempSensor.containsKey("CurrentSetpoint")) {
            String sTargetTemperature = stateTempSensor.get("CurrentSetpoint").value;
            if (sTargetTemperature != null && sTargetTemperature.length() > 0) {
                try {
                    targetTemperature = NumberUtils.roundToOneDecimal(Double.valueOf(sTargetTemperature));
                } catch (NumberFormatException e) {
                    targetTemperature = 0;
                    e.printStackTrace();
                }
            }
        }
    }

    public double getCurrentTemperature() {
        return currentTemperature;
    }

    public int getHumidity() {
        return humidity;
    }

    public int getSubcategory() {
        return subcategory;
    }

    public double getTargetTemperature() {
        return targetTemperature;
    }

    @Override
    public void onControlsAdded() {
        super.onControlsAdded();
    }

    @Override
    public void refreshState() {
        // The base refresh runs first, then this component's values are reread, and only then are
        // the children updated.
        super.refreshState();

        initThermostatValues();

        if (controlsList != null) {
            for (DeviceControlComponent component : controlsList) {
                component.setDeviceWithStaticData(deviceWithStaticData);
                component.refreshState();
            }
        }
    }
}
