package com.prilenia.devices.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lordemex.android.R;
import com.prilenia.SelectedHub;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.ViewTree;
import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.devices.activities.AdvanceSettingsDeviceActivity;
import com.prilenia.devices.activities.thermostatenergymanagement.ThermostatEnergyManagementActivity;
import com.prilenia.devices.views.DeviceButtonControl;
import com.prilenia.devices.views.DeviceTypeItemLayout;
import com.triggertrap.seekarc.SeekArc;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * A thermostat on the devices list as the app's menus open it: its Heat mode button, then its
 * heat set point (the arc of the set point dialog touched, Save) change what the stand-in hub
 * holds; its energy-saving screen (an option tapped there) sets the hub's energy-saving mode.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomeAutomationApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class ThermostatControlTest {

    private StandInHub stand;
    private DevicesActivity list;

    @Before
    public void setUp() throws Exception {
        stand = SelectedHub.account("ivy", "Secret-4");
        stand.server.addDevice(stand.hub, "Hall Thermostat", "hvac", "hvac", new Object[][]{
                {"thermostat_mode", "token", "off", "off", "heat", "cool", "auto"}, {"thermostat_setpoint_heating", "temperature", 20.0},
                {"thermostat_energy_saving_mode", "token", "off", "off", "low", "moderate", "aggressive"}});
        SelectedHub.select(stand, "ivy", "Secret-4");
        list = Robolectric.buildActivity(DevicesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DevicesActivity.class)).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    private DeviceTypeItemLayout thermostat() throws Exception {
        return DeviceListTest.row(list.findViewById(android.R.id.content), "Hall Thermostat");
    }

    private String hubValue(String item, String expected) throws Exception {
        Until.idle(() -> expected.equals(stand.server.itemValue(stand.hub, "Hall Thermostat", item)));
        return stand.server.itemValue(stand.hub, "Hall Thermostat", item);
    }

    @Test
    public void theThermostatTakesAModeAndASetPointFromItsRow() throws Exception {
        ViewTree.find(thermostat(), v -> v instanceof DeviceButtonControl && v.isShown() && ((DeviceButtonControl) v).getButtonComponent() != null
                && "thermostat_mode_heat".equals(((DeviceButtonControl) v).getButtonComponent().getDeviceControlState().controlCode)).performClick();
        assertEquals("\"heat\"", hubValue("thermostat_mode", "\"heat\""));

        View[] setPoint = new View[1];
        assertTrue("the heat set point can be tapped", Until.idle(() -> {
            try {
                setPoint[0] = thermostat().findViewById(R.id.leftSetPointControl);
            } catch (Exception notListed) {
                return false;
            }
            return setPoint[0].isShown() && setPoint[0].hasOnClickListeners();
        }));
        setPoint[0].performClick();
        Dialog[] dialog = new Dialog[1];
        assertTrue("the set point dialog shown", Until.idle(() -> (dialog[0] = ShadowDialog.getLatestDialog()) != null && dialog[0].isShowing()));
        SeekArc arc = dialog[0].findViewById(R.id.seekerArc);
        DeviceControlTest.touch(arc, arc.getWidth() / 2f, arc.getHeight() * 0.1f); // the top of the arc
        String shown = ((TextView) dialog[0].findViewById(R.id.degreesText)).getText().toString().replaceAll("[^0-9.]", "");
        dialog[0].findViewById(R.id.saveSetPointButton).performClick();

        assertTrue(shown + " shown", !shown.isEmpty() && !shown.equals("20"));
        Until.idle(() -> Double.parseDouble(stand.server.itemValue(stand.hub, "Hall Thermostat", "thermostat_setpoint_heating")) == Double.parseDouble(shown));
        assertEquals(Double.parseDouble(shown), Double.parseDouble(stand.server.itemValue(stand.hub, "Hall Thermostat", "thermostat_setpoint_heating")), 0.001);
    }

    @Test
    public void theThermostatsEnergySavingModeIsChosenOnItsScreen() throws Exception {
        thermostat().findViewById(R.id.editImageButton).performClick();
        AdvanceSettingsDeviceActivity settings = Robolectric.buildActivity(AdvanceSettingsDeviceActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        assertTrue("the thermostat loaded", Until.idle(() -> settings.getPluginsFragment().getStaticDevice() != null));
        // what the advanced settings' energy row (DeviceEnergyManagementControl) starts; this build shows no such row (FeatureFlags.isThermostatEnergyEnabled)
        ThermostatEnergyManagementActivity energy = Robolectric.buildActivity(ThermostatEnergyManagementActivity.class,
                ThermostatEnergyManagementActivity.Companion.createIntent(settings, settings.getPluginsFragment().getPluginDetailsComponent())).setup().get();
        String comfort = energy.getString(R.string.devices_energy_comfort);
        View option = ViewTree.find(energy.findViewById(android.R.id.content), v -> v instanceof TextView && comfort.contentEquals(((TextView) v).getText()));
        ((View) option.getParent()).performClick();

        assertEquals("\"low\"", hubValue("thermostat_energy_saving_mode", "\"low\""));
        assertTrue(Until.idle(() -> ((View) option.getParent()).isSelected()));
    }
}
