/*
 * Drives a thermostat whose energy saving starts at moderate, first from its row in the devices
 * list and then from its energy-saving screen, checking the hub after each step. Before each test,
 * setUp adds the thermostat to the hub, selects the hub and opens DevicesActivity into list;
 * tearDown stops the hub afterwards. thermostat looks up the row, hubValue waits for an item to
 * reach the expected value, and savingPrompt waits for the prompt to turn saving off. look gives
 * what a background draws, so that two states can be compared.
 */
package com.prilenia.devices.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.lordemex.android.R;
import com.prilenia.SelectedHub;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.ViewTree;
import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.databinding.DisableSavingModeDialogFragmentBinding;
import com.prilenia.devices.activities.AdvanceSettingsDeviceActivity;
import com.prilenia.devices.activities.thermostatenergymanagement.ThermostatEnergyManagementActivity;
import com.prilenia.devices.views.DeviceButtonControl;
import com.prilenia.devices.views.DeviceEnergyManagementControl;
import com.prilenia.devices.views.DeviceTypeItemLayout;
import com.prilenia.disablesaving.DisableSavingModeDialogFragment;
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
 * A thermostat on the devices list as the app's menus open it, its energy saving on (moderate): its
 * Heat mode button, then its heat set point (first the prompt to turn saving off, then the arc of the
 * set point dialog touched, Save) change what the stand-in hub holds; its energy-saving screen
 * (reached from its advanced settings' energy row; each option tapped there) sets the hub's mode.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomeAutomationApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class ThermostatControlTest {

    private StandInHub stand;
    private DevicesActivity list;

    @Before
    public void setUp() throws Exception {
        stand = SelectedHub.account("ivy", "Secret-4");
        // A token item gives its current value, followed by a list that holds every token the
        // tests set. The set point starts at 20.0, which the later check needs the new value to
        // differ from.
        stand.server.addDevice(stand.hub, "Hall Thermostat", "hvac", "hvac", new Object[][]{
                {"thermostat_mode", "token", "off", "off", "heat", "cool", "auto"}, {"thermostat_setpoint_heating", "temperature", 20.0},
                {"thermostat_energy_saving_mode", "token", "moderate", "off", "low", "moderate", "aggressive"}});
        SelectedHub.select(stand, "ivy", "Secret-4");
        list = Robolectric.buildActivity(DevicesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DevicesActivity.class)).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    /**
     * Looked up afresh on each call, because the list may bind a kept row view to another device.
     */
    private DeviceTypeItemLayout thermostat() throws Exception {
        return DeviceListTest.row(list.findViewById(android.R.id.content), "Hall Thermostat");
    }

    private String hubValue(String item, String expected) throws Exception {
        // The wait's result is ignored, so a value that never arrives shows up in the caller's
        // assertEquals.
        Until.idle(() -> expected.equals(stand.server.itemValue(stand.hub, "Hall Thermostat", item)));
        return stand.server.itemValue(stand.hub, "Hall Thermostat", item);
    }

    /** The prompt to turn saving off (DisableSavingModeDialogFragment) once shown, as its binding. */
    private DisableSavingModeDialogFragmentBinding savingPrompt() throws Exception {
        Fragment[] shown = new Fragment[1];
        // Only a prompt whose view exists counts, because the binding is read from that view; the
        // array lets the lambda hand the fragment back.
        assertTrue("the prompt to turn saving off shown", Until.idle(() -> (shown[0] = list.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DisableSavingModeDialogFragment && f.getView() != null).findFirst().orElse(null)) != null));
        return DataBindingUtil.findBinding(shown[0].getView());
    }

    @Test
    public void theThermostatTakesAModeAndASetPointFromItsRowOnceSavingIsOff() throws Exception {
        // The Heat button is picked by its control code among the shown button controls, not by
        // its text.
        ViewTree.find(thermostat(), v -> v instanceof DeviceButtonControl && v.isShown() && ((DeviceButtonControl) v).getButtonComponent() != null
                && "thermostat_mode_heat".equals(((DeviceButtonControl) v).getButtonComponent().getDeviceControlState().controlCode)).performClick();
        assertEquals("\"heat\"", hubValue("thermostat_mode", "\"heat\""));
        // With saving still on, the row's energy status shows the saving description.
        assertEquals(list.getString(R.string.ui8_devices_energy_saving_mode_description), ((TextView) thermostat().findViewById(R.id.energyStatusTV)).getText().toString());

        View[] setPoint = new View[1];
        // Waits until the set point control is shown and has a click listener, because a click
        // before that does nothing.
        assertTrue("the heat set point can be tapped", Until.idle(() -> {
            try {
                setPoint[0] = thermostat().findViewById(R.id.leftSetPointControl);
            } catch (Exception notListed) {
                return false;
            }
            return setPoint[0].isShown() && setPoint[0].hasOnClickListeners();
        }));
        setPoint[0].performClick();
        savingPrompt().secondaryButton.performClick(); // closed: saving stays on
        // The prompt must be gone before the second tap. The hub is read without waiting because
        // nothing should have changed it.
        assertTrue(Until.idle(() -> list.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof DisableSavingModeDialogFragment)));
        assertEquals("\"moderate\"", stand.server.itemValue(stand.hub, "Hall Thermostat", "thermostat_energy_saving_mode"));
        setPoint[0].performClick();
        savingPrompt().primaryButton.performClick(); // turn saving off
        // The test expects the set point dialog only after saving is off.
        assertEquals("\"off\"", hubValue("thermostat_energy_saving_mode", "\"off\""));
        Dialog[] dialog = new Dialog[1];
        assertTrue("the set point dialog shown", Until.idle(() -> (dialog[0] = ShadowDialog.getLatestDialog()) != null && dialog[0].isShowing()));
        SeekArc arc = dialog[0].findViewById(R.id.seekerArc);
        DeviceControlTest.touch(arc, arc.getWidth() / 2f, arc.getHeight() * 0.1f); // the top of the arc
        // Keeps only digits and dots, so a text such as 24.5° becomes 24.5.
        String shown = ((TextView) dialog[0].findViewById(R.id.degreesText)).getText().toString().replaceAll("[^0-9.]", "");
        dialog[0].findViewById(R.id.saveSetPointButton).performClick();

        // The value shown must be a number other than the starting 20, which shows the touch
        // changed it.
        assertTrue(shown + " shown", !shown.isEmpty() && !shown.equals("20"));
        Until.idle(() -> Double.parseDouble(stand.server.itemValue(stand.hub, "Hall Thermostat", "thermostat_setpoint_heating")) == Double.parseDouble(shown));
        // Compared as numbers within 0.001, so 24 and 24.0 count as the same.
        assertEquals(Double.parseDouble(shown), Double.parseDouble(stand.server.itemValue(stand.hub, "Hall Thermostat", "thermostat_setpoint_heating")), 0.001);
    }

    @Test
    public void theThermostatsEnergySavingModeIsChosenOnItsScreen() throws Exception {
        // The edit button opens advanced settings, and the energy row there opens
        // ThermostatEnergyManagementActivity; each is built from the intent the screen before it
        // started.
        thermostat().findViewById(R.id.editImageButton).performClick();
        AdvanceSettingsDeviceActivity settings = Robolectric.buildActivity(AdvanceSettingsDeviceActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        View[] row = new View[1];
        assertTrue("the energy row shown", Until.idle(() -> (row[0] = ViewTree.find(settings.findViewById(android.R.id.content),
                v -> v instanceof DeviceEnergyManagementControl)) != null));
        row[0].performClick();
        ThermostatEnergyManagementActivity energy = Robolectric.buildActivity(ThermostatEnergyManagementActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        // Options and modes pair by index. Starting from moderate, low is tapped first, so every
        // option is unchosen just before its own tap: moderate follows low, aggressive follows
        // moderate, and off follows aggressive.
        int[] options = {R.string.devices_energy_comfort, R.string.devices_energy_saving, R.string.devices_energy_max_savings, R.string.devices_energy_off};
        String[] modes = {"low", "moderate", "aggressive", "off"};
        for (int i = 0; i < options.length; i++) {
            String name = energy.getString(options[i]);
            // The option is the parent of the text that shows its name; that parent is what the
            // test taps and checks.
            View option = (View) ViewTree.find(energy.findViewById(android.R.id.content), v -> v instanceof TextView && name.contentEquals(((TextView) v).getText())).getParent();
            assertFalse(name + " not chosen yet", option.isSelected());
            // Recorded while the option is unchosen, to compare with its background once it is
            // chosen.
            Object notChosen = look(option);
            option.performClick();
            assertEquals(name, "\"" + modes[i] + "\"", hubValue("thermostat_energy_saving_mode", "\"" + modes[i] + "\""));
            assertTrue(name + " shown chosen", Until.idle(option::isSelected));
            assertNotEquals(name + " looks chosen (its background differs from when another option is chosen)", notChosen, look(option));
        }
    }

    /** What a view's background draws in its current state: the colour, or the drawable its state picks. */
    static Object look(View view) {
        // Colours compare by their int, and other drawables by their constant state, which copies
        // inflated from one resource share. DeviceListTest also uses this to tell the chosen
        // view-by choice apart.
        Drawable shown = view.getBackground().getCurrent();
        return shown instanceof ColorDrawable ? (Object) ((ColorDrawable) shown).getColor() : shown.getConstantState();
    }
}
