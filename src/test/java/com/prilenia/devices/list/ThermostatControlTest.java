package com.prilenia.devices.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.prilenia.StandInHub;
import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.devices.components.DeviceArcComponent;
import com.prilenia.devices.components.DeviceButtonComponent;
import com.prilenia.devices.components.SetPointComponent;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import com.lordemex.android.R;
import com.prilenia.ViewTree;
import com.prilenia.devices.activities.thermostatenergymanagement.ThermostatEnergyManagementActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A thermostat on the device list: its set point (through the arc the set point dialog confirms),
 * its mode buttons and its energy-saving screen (an option tapped there) change what the stand-in hub holds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomeAutomationApplication.class)
public class ThermostatControlTest {

    private StandInHub stand;
    private DevicesOnHub screen;

    @Before
    public void setUp() throws Exception {
        stand = DevicesOnHub.signedInHub();
        stand.server.addDevice(stand.hub, "Hall Thermostat", "hvac", "hvac", new Object[][]{
                {"thermostat_mode", "token", "off", "off", "heat", "cool", "auto"}, {"thermostat_setpoint_heating", "temperature", 20.0},
                {"thermostat_energy_saving_mode", "token", "off", "off", "low", "moderate", "aggressive"}});
        screen = new DevicesOnHub(stand);
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void theThermostatTakesANewSetPointAndMode() {
        DeviceArcComponent setPoint = screen.control("Hall Thermostat", DeviceArcComponent.class, "heating_setpoint");
        SetPointComponent heat = new SetPointComponent();
        heat.setTemperature(22.5);
        setPoint.setLeftHeatPoint(heat); // as the set point dialog stores the picked point, then sends on confirm
        setPoint.sendCommand(true);
        screen.control("Hall Thermostat", DeviceButtonComponent.class, "thermostat_mode_heat").sendCommand();

        assertEquals("22.5", screen.hubValue("Hall Thermostat", "thermostat_setpoint_heating", "22.5"));
        assertEquals("\"heat\"", screen.hubValue("Hall Thermostat", "thermostat_mode", "\"heat\""));
    }

    @Test
    public void theThermostatsEnergySavingModeIsChosenOnItsScreen() throws Exception {
        // what ThermostatEnergyManagementActivity.createIntent puts in, from the thermostat's advanced settings row
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThermostatEnergyManagementActivity.class)
                .putExtra("DEVICE_COMPONENT_KEY", (Parcelable) screen.device("Hall Thermostat").getDeviceWithStaticData());
        ThermostatEnergyManagementActivity energy = Robolectric.buildActivity(ThermostatEnergyManagementActivity.class, intent).setup().get();
        String comfort = energy.getString(R.string.devices_energy_comfort);
        View option = ViewTree.find(energy.findViewById(android.R.id.content), v -> v instanceof TextView && comfort.contentEquals(((TextView) v).getText()));
        ((View) option.getParent()).performClick();

        assertEquals("\"low\"", screen.hubValue("Hall Thermostat", "thermostat_energy_saving_mode", "\"low\""));
        DevicesOnHub.until(() -> ((View) option.getParent()).isSelected());
        assertTrue(((View) option.getParent()).isSelected());
    }
}
