package com.prilenia.actionbuilder;

import static org.junit.Assert.assertEquals;

import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDevice;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpActionData;
import com.lordemex.data.utils.Json;
import com.lordemex.domain.useCases.sensors.models.DeviceStaticData;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;
import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.devices.components.DeviceTypeComponent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The set-point action a Netatmo thermostat's scene step starts from, built from the mode and the
 * set point the thermostat reports (its ThermState variable, a JSON text).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomeAutomationApplication.class)
public class NetatmoActionFactoryTest {

    /** A thermostat in manual mode at 21 degrees: the action sends 21 and the set point's end time. */
    @Test
    public void manualModeSendsTheThermostatsSetPoint() throws Exception {
        String control = "{\"service\":\"urn:orangelabs-com:NetatmoThermostat:Control1\",\"id\":1,";
        HttpDevice thermostat = Json.get().fromJson("{\"id\":\"12\",\"name\":\"Netatmo\","
                + "\"device_type\":\"urn:schemas-orangelabs-com:device:OrangeLabs_NETATMO_THERMOSTAT:1\",\"states\":["
                + control + "\"variable\":\"CurrentPointMode\",\"value\":\"manual\"},"
                + control + "\"variable\":\"ThermState\",\"value\":\"{\\\"therm_program\\\":{},"
                + "\\\"setpoint\\\":{\\\"setpoint_temp\\\":21,\\\"setpoint_endtime\\\":1700000000}}\"}]}", HttpDevice.class);

        HttpActionData action = NetatmoActionFactory.createThermostatAction(new DeviceTypeComponent(
                new DeviceWithStaticData(thermostat, null, new DeviceStaticData(null, null), null, null, null)));

        assertEquals("SetPointModeManual", action.getAction());
        assertEquals("21", action.getArguments().get(0).value);
        assertEquals("1700000000", action.getArguments().get(1).value);
    }
}
