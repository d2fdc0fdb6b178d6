package com.prilenia.devices.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.prilenia.StandInHub;
import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.devices.activities.thermostatenergymanagement.EnergySavingViewModel;
import com.prilenia.devices.colorpicker.ColorMode;
import com.prilenia.devices.colorpicker.ColorPickerPresenter;
import com.prilenia.devices.colorpicker.ColorPickerView;
import com.prilenia.devices.components.DeviceArcComponent;
import com.prilenia.devices.components.DeviceButtonComponent;
import com.prilenia.devices.components.DeviceColorPickerComponent;
import com.prilenia.devices.components.DeviceSliderComponent;
import com.prilenia.devices.components.DeviceSwitchComponent;
import com.prilenia.devices.components.SetPointComponent;

import com.prilenia.uipro.selectserviceprompt.ThermostatEnergyManagementViewModelFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.Map;

/**
 * Device control per kind, as the device list's controls send it (dimmer level, lock, thermostat
 * set point and mode, blinds position, RGB colour through the colour picker): each change is
 * applied by the stand-in hub.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomeAutomationApplication.class)
public class DeviceControlTest {

    private StandInHub stand;
    private DevicesOnHub screen;

    @Before
    public void setUp() throws Exception {
        stand = DevicesOnHub.signedInHub();
        stand.server.addDevice(stand.hub, "Hall Thermostat", "hvac", "hvac", new Object[][]{
                {"thermostat_mode", "token", "off", "off", "heat", "cool", "auto"}, {"thermostat_setpoint_heating", "temperature", 20.0},
                {"thermostat_energy_saving_mode", "token", "off", "off", "low", "moderate", "aggressive"}});
        stand.server.addDevice(stand.hub, "Bedroom Blinds", "window_cov", "window_cov", new Object[][]{
                {"dimmer", "int", 0}, {"dimmer_up", "int", 0}, {"dimmer_down", "int", 0}, {"dimmer_stop", "int", 0}});
        stand.server.addDevice(stand.hub, "Desk Lamp", "dimmable_light", "dimmable_colored", new Object[][]{
                {"dimmer", "int", 0}, {"switch", "bool", false}, {"rgbcolor", "rgb", Map.of("red", 255, "green", 255, "blue", 255)}});
        screen = new DevicesOnHub(stand);
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void aDimmerLevelIsSetAtTheHub() {
        screen.control("Kitchen Dimmer", DeviceSliderComponent.class).sendCommand(40);

        assertEquals("40", screen.hubValue("Kitchen Dimmer", "dimmer", "40"));
        assertEquals("true", screen.hubValue("Kitchen Dimmer", "switch", "true"));
    }

    @Test
    public void aLockedDoorIsUnlocked() {
        screen.control("Front Door Lock", DeviceSwitchComponent.class).sendCommand();

        assertEquals("\"unsecured\"", screen.hubValue("Front Door Lock", "door_lock", "\"unsecured\""));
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
    public void theThermostatsEnergySavingModeIsChanged() {
        EnergySavingViewModel energy = new ThermostatEnergyManagementViewModelFactory().create(EnergySavingViewModel.class);
        energy.initFromDevice(screen.device("Hall Thermostat").getDeviceWithStaticData());
        energy.selectLow();

        assertEquals("\"low\"", screen.hubValue("Hall Thermostat", "thermostat_energy_saving_mode", "\"low\""));
        DevicesOnHub.until(() -> Boolean.TRUE.equals(energy.getLowState().getValue()));
        assertEquals(Boolean.TRUE, energy.getLowState().getValue());
    }

    @Test
    public void aDoorSensorIsArmed() {
        screen.control("Back Door Sensor", DeviceSwitchComponent.class).sendCommand();

        DevicesOnHub.until(() -> stand.server.deviceArmed(stand.hub, "Back Door Sensor"));
        assertTrue(stand.server.deviceArmed(stand.hub, "Back Door Sensor"));
    }

    @Test
    public void blindsAreMovedToAPosition() {
        screen.control("Bedroom Blinds", DeviceSliderComponent.class, "dim").sendCommand(30);

        assertEquals("30", screen.hubValue("Bedroom Blinds", "dimmer", "30"));
    }

    @Test
    public void aColourPickedForAnRgbLampIsSavedToTheHub() {
        DeviceColorPickerComponent picker = screen.control("Desk Lamp", DeviceColorPickerComponent.class, "pick_rgb");
        ColorPickerView view = (ColorPickerView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ColorPickerView.class}, (proxy, method, args) -> null);
        ColorPickerPresenter presenter = new ColorPickerPresenter(view, picker.getDeviceWithStaticData(), picker);
        presenter.onStart2();
        presenter.updateColor(ColorMode.PICK_RGB, "255,128,0");
        presenter.save();

        DevicesOnHub.until(() -> stand.server.itemValue(stand.hub, "Desk Lamp", "rgbcolor").contains("\"green\":128"));
        String colour = stand.server.itemValue(stand.hub, "Desk Lamp", "rgbcolor");
        assertTrue(colour, colour.contains("\"red\":255") && colour.contains("\"green\":128") && colour.contains("\"blue\":0"));
    }
}
