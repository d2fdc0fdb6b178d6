package com.prilenia.devices.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.prilenia.StandInHub;
import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.devices.colorpicker.ColorMode;
import com.prilenia.devices.colorpicker.ColorPickerPresenter;
import com.prilenia.devices.colorpicker.ColorPickerView;
import com.prilenia.devices.components.DeviceColorPickerComponent;
import com.prilenia.devices.components.DeviceSliderComponent;
import com.prilenia.devices.components.DeviceSwitchComponent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.Map;

/**
 * Device control per kind, as the device list's controls send it (dimmer level, lock, siren,
 * sensor arming, blinds position, RGB colour through the colour picker): each change is applied by
 * the stand-in hub. Thermostats: ThermostatControlTest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomeAutomationApplication.class)
public class DeviceControlTest {

    private StandInHub stand;
    private DevicesOnHub screen;

    @Before
    public void setUp() throws Exception {
        stand = DevicesOnHub.signedInHub();
        stand.server.addDevice(stand.hub, "Bedroom Blinds", "window_cov", "window_cov", new Object[][]{
                {"dimmer", "int", 0}, {"dimmer_up", "int", 0}, {"dimmer_down", "int", 0}, {"dimmer_stop", "int", 0}});
        stand.server.addDevice(stand.hub, "Desk Lamp", "dimmable_light", "dimmable_colored", new Object[][]{
                {"dimmer", "int", 0}, {"switch", "bool", false}, {"rgbcolor", "rgb", Map.of("red", 255, "green", 255, "blue", 255)}});
        stand.server.addDevice(stand.hub, "Hall Siren", "siren", "", new Object[][]{{"switch", "bool", false}, {"sound_volume", "int", 50}});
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
    public void aSirenIsSoundedFromTheList() {
        screen.control("Hall Siren", DeviceSwitchComponent.class).sendCommand();

        assertEquals("true", screen.hubValue("Hall Siren", "switch", "true"));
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
