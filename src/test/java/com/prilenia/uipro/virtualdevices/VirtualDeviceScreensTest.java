/*
 * Before each test a StandInHub is signed in and a voice account is linked. Devices are created
 * through four activities in turn: AddVirtualDeviceActivity, DeviceToControlActivity,
 * VirtualDeviceSetupActivity and NewVirtualDeviceActivity. Each screen is built from the intent
 * the previous one fired (ScreenSteps.next). Results are read from the cloud's device list through
 * listed(), matched by name. Edit tests reopen NewVirtualDeviceActivity with the edit intent from
 * createIntent. EditCapabilitiesActivity's result is handed back to the form with receiveResult,
 * because the two activities are built separately.
 */
package com.prilenia.uipro.virtualdevices;

import static com.prilenia.uipro.ScreenSteps.next;
import static com.prilenia.uipro.ScreenSteps.open;
import static com.prilenia.uipro.ScreenSteps.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.cloud.voi.VirtualDeviceItem;
import com.lordemex.domain.usecases.virtual.VirtualDeviceListCall;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.ViewTree;
import com.prilenia.devices.list.DevicesActivity;
import com.prilenia.ui8.voiceassistants.VoiceAssistantsTest;
import com.prilenia.uipro.virtualdevices.addvirtualdevices.AddVirtualDeviceActivity;
import com.prilenia.uipro.virtualdevices.devicesetup.VirtualDeviceSetupActivity;
import com.prilenia.uipro.virtualdevices.devicetocontrol.DeviceToControlActivity;
import com.prilenia.uipro.virtualdevices.editcapabilities.EditCapabilitiesActivity;
import com.prilenia.uipro.virtualdevices.newvirtualdevice.NewVirtualDeviceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/**
 * A virtual device on a linked voice account, through its screens from the dashboard's add
 * intent (AddVirtualDeviceActivity.newInstance): Create, the device named on the device-to-control
 * screen, made a switch, saved; the cloud then lists it with the switch's power command. Opened
 * again from the devices list (DeviceActivityResolver's intent), its capabilities edited into a
 * dimmer's and saved, it also dims; its name edited, back asks before leaving.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class VirtualDeviceScreensTest {
    private StandInHub stand;

    @Before
    public void setUp() throws Exception {
        // The voice account is linked only after sign-in, so both belong to the same signed-in
        // session.
        stand = new StandInHub().signIn("otto", "Secret-39");
        VoiceAssistantsTest.linkAlexa();
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    /** A switch of that name made through the add screens (the form then opens the devices list). */
    private static void createSwitch(String name) throws Exception {
        create(name, R.string.virtual_device_switch);
    }

    /** A device of that name made through the add screens, its type (switch or dimmer) chosen on the setup screen. */
    private static void create(String name, int type) throws Exception {
        // type is a string resource id; it is matched on the setup screen through shown's
        // resource-id form.
        Activity add = open(AddVirtualDeviceActivity.class, AddVirtualDeviceActivity.newInstance(RuntimeEnvironment.getApplication()));
        assertTrue(Until.idle(() -> shown(add, R.string.virtual_device_create) != null));
        shown(add, R.string.virtual_device_create).performClick();

        Activity control = open(DeviceToControlActivity.class, next(add, DeviceToControlActivity.class));
        ((EditText) ViewTree.find(control.getWindow().getDecorView(), v -> v instanceof EditText)).setText(name);
        // Next enables only after the typed name is accepted, so it is polled before the click.
        assertTrue(Until.idle(() -> shown(control, R.string.virtual_device_next).isEnabled()));
        shown(control, R.string.virtual_device_next).performClick();

        Activity setup = open(VirtualDeviceSetupActivity.class, next(control, VirtualDeviceSetupActivity.class));
        shown(setup, type).performClick();
        shown(setup, R.string.virtual_device_done).performClick();

        Activity form = open(NewVirtualDeviceActivity.class, next(setup, NewVirtualDeviceActivity.class));
        assertTrue(Until.idle(() -> shown(form, R.string.virtual_device_save).isEnabled()));
        shown(form, R.string.virtual_device_save).performClick();
        // Checks that saving fires an intent to the devices list; that activity is not started.
        next(form, DevicesActivity.class);
        // The cloud list updates asynchronously after saving, so listed is polled until the new
        // name appears.
        assertTrue(Until.idle(() -> listed(name) != null));
    }

    @Test
    public void aSwitchOnAlexaIsCreated() throws Exception {
        createSwitch("Porch light");

        // A switch is listed with power_command as its only capability.
        assertEquals(Arrays.asList("power_command"), listed("Porch light").getCapabilities());
    }

    @Test
    public void aDimmerChosenOnTheSetupScreenIsCreatedAsADimmer() throws Exception {
        create("Hall lamp", R.string.virtual_device_dimmer);

        // Choosing dimmer on the setup screen adds dimmer_command after power_command.
        assertEquals(Arrays.asList("power_command", "dimmer_command"), listed("Hall lamp").getCapabilities());
    }

    @Test
    public void aSwitchEditedIntoADimmerAlsoDims() throws Exception {
        createSwitch("Porch light");
        VirtualDeviceItem porch = listed("Porch light");

        // as DeviceActivityResolver opens a virtual device of the devices list
        Activity form = open(NewVirtualDeviceActivity.class, NewVirtualDeviceActivity.createIntent(RuntimeEnvironment.getApplication(),
                new VirtualDevice(porch.getUuid(), porch.getName(), null, null, porch.getCapabilities()), true));
        assertTrue(Until.idle(() -> shown(form, R.string.ui8_edit_capabilities) != null));
        ((android.view.View) shown(form, R.string.ui8_edit_capabilities).getParent()).performClick();

        // Kept so that receiveResult can match the result to this request.
        Intent edit = next(form, EditCapabilitiesActivity.class);
        Activity capabilities = open(EditCapabilitiesActivity.class, edit);
        // Choosing dimmer must also check the dim option before Done is offered.
        shown(capabilities, R.string.virtual_device_dimmer).performClick();
        assertTrue(Until.idle(() -> shown(capabilities, R.string.virtual_device_dim) != null
                && ((CompoundButton) shown(capabilities, R.string.virtual_device_dim)).isChecked()));
        String done = capabilities.getString(R.string.ui7_general_ucase_done);
        assertTrue(Until.idle(() -> shown(capabilities, done) != null && shown(capabilities, done).isEnabled()));
        shown(capabilities, done).performClick();
        // Finishing means the capabilities screen has set its result, which is then read from its
        // shadow.
        assertTrue(Until.idle(capabilities::isFinishing));
        // Delivers the result code and intent the capabilities screen set, paired with the
        // original request intent, as startActivityForResult would.
        Shadows.shadowOf(form).receiveResult(edit, Shadows.shadowOf(capabilities).getResultCode(), Shadows.shadowOf(capabilities).getResultIntent());

        // The form must show the dimmers-and-lights category and re-enable Save before saving.
        assertTrue(Until.idle(() -> shown(form, R.string.ui8_dimmers_and_lights) != null && shown(form, R.string.virtual_device_save).isEnabled()));
        shown(form, R.string.virtual_device_save).performClick();
        next(form, DevicesActivity.class);
        // listed finds the device by name, so this also checks that the edit kept the name.
        assertEquals(Arrays.asList("power_command", "dimmer_command"), listed("Porch light").getCapabilities());
    }

    @Test
    public void backAfterTheNameIsEditedAsksBeforeLeaving() throws Exception {
        createSwitch("Porch light");
        VirtualDeviceItem porch = listed("Porch light");
        AppCompatActivity form = open(NewVirtualDeviceActivity.class, NewVirtualDeviceActivity.createIntent(RuntimeEnvironment.getApplication(),
                new VirtualDevice(porch.getUuid(), porch.getName(), null, null, porch.getCapabilities()), true));
        EditText name = (EditText) ViewTree.find(form.getWindow().getDecorView(), v -> v instanceof EditText);
        // The form fills the name from the device after it opens. Typing before that could be
        // overwritten and would not count as an edit.
        assertTrue(Until.idle(() -> "Porch light".contentEquals(name.getText())));
        name.setText("Porch lamp");
        form.onBackPressed();

        // Back with an edited name must add the leave dialog and keep the form open.
        assertTrue("asked to leave", Until.idle(() -> form.getSupportFragmentManager().findFragmentByTag("LeaveVirtualDeviceDialogFragment") != null));
        assertFalse(form.isFinishing());
        DialogFragment leave = (DialogFragment) form.getSupportFragmentManager().findFragmentByTag("LeaveVirtualDeviceDialogFragment");
        String word = form.getString(R.string.virtual_device_leave);
        // The dialog's view is created after the fragment is added, so both are polled.
        assertTrue(Until.idle(() -> leave.getView() != null && ViewTree.find(leave.requireView(), v -> v instanceof TextView && word.contentEquals(((TextView) v).getText())) != null));
        ViewTree.find(leave.requireView(), v -> v instanceof TextView && word.contentEquals(((TextView) v).getText())).performClick();
        assertTrue("left", Until.idle(form::isFinishing));
    }

    private static VirtualDeviceItem listed(String name) {
        try {
            // Waits through StandInHub.await for the call's first emitted list. The first match by
            // exact name is returned, or null if none.
            List<VirtualDeviceItem> listed = StandInHub.await(new VirtualDeviceListCall().execute().firstOrError()).values().get(0);
            return listed.stream().filter(d -> d.getName().equals(name)).findFirst().orElse(null);
        } catch (InterruptedException e) {
            // InterruptedException is wrapped unchecked so listed can be called inside Until.idle
            // lambdas, which cannot throw checked exceptions.
            throw new IllegalStateException(e);
        }
    }
}
