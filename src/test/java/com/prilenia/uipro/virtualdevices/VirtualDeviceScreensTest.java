package com.prilenia.uipro.virtualdevices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.cloud.voi.VirtualDeviceItem;
import com.lordemex.domain.usecases.virtual.VirtualDeviceListCall;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.ViewTree;
import com.prilenia.ui8.voiceassistants.VoiceAssistantsTest;
import com.prilenia.uipro.virtualdevices.addvirtualdevices.AddVirtualDeviceActivity;
import com.prilenia.uipro.virtualdevices.devicesetup.VirtualDeviceSetupActivity;
import com.prilenia.uipro.virtualdevices.devicetocontrol.DeviceToControlActivity;
import com.prilenia.uipro.virtualdevices.newvirtualdevice.NewVirtualDeviceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/**
 * A virtual device on a linked voice account, through its screens from the dashboard's add
 * intent (AddVirtualDeviceActivity.newInstance): Create, the device named on the device-to-control
 * screen, made a switch, saved; the cloud then lists it with the switch's power command.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class VirtualDeviceScreensTest {
    private StandInHub stand;

    @Before
    public void setUp() throws Exception {
        stand = new StandInHub().signIn("otto", "Secret-39");
        VoiceAssistantsTest.linkAlexa();
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    private static View shown(Activity screen, int word) {
        String text = screen.getString(word);
        return ViewTree.find(screen.getWindow().getDecorView(), v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    private static Intent next(Activity screen, Class<?> kind) throws Exception {
        assertTrue(Until.idle(() -> Shadows.shadowOf(screen).peekNextStartedActivity() != null));
        Intent intent = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(kind.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void aSwitchOnAlexaIsCreated() throws Exception {
        Activity add = Robolectric.buildActivity(AddVirtualDeviceActivity.class,
                AddVirtualDeviceActivity.newInstance(RuntimeEnvironment.getApplication())).setup().get();
        assertTrue(Until.idle(() -> shown(add, R.string.virtual_device_create) != null));
        shown(add, R.string.virtual_device_create).performClick();

        Activity control = Robolectric.buildActivity(DeviceToControlActivity.class, next(add, DeviceToControlActivity.class)).setup().get();
        ((EditText) ViewTree.find(control.getWindow().getDecorView(), v -> v instanceof EditText)).setText("Porch light");
        assertTrue(Until.idle(() -> shown(control, R.string.virtual_device_next).isEnabled()));
        shown(control, R.string.virtual_device_next).performClick();

        Activity setup = Robolectric.buildActivity(VirtualDeviceSetupActivity.class, next(control, VirtualDeviceSetupActivity.class)).setup().get();
        shown(setup, R.string.virtual_device_switch).performClick();
        shown(setup, R.string.virtual_device_done).performClick();

        Activity form = Robolectric.buildActivity(NewVirtualDeviceActivity.class, next(setup, NewVirtualDeviceActivity.class)).setup().get();
        assertTrue(Until.idle(() -> shown(form, R.string.virtual_device_save).isEnabled()));
        shown(form, R.string.virtual_device_save).performClick();

        assertTrue(Until.idle(() -> listed("Porch light") != null));
        assertEquals(Arrays.asList("power_command"), listed("Porch light").getCapabilities());
    }

    private static VirtualDeviceItem listed(String name) {
        try {
            List<VirtualDeviceItem> listed = StandInHub.await(new VirtualDeviceListCall().execute().firstOrError()).values().get(0);
            return listed.stream().filter(d -> d.getName().equals(name)).findFirst().orElse(null);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
