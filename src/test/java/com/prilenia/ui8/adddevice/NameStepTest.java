/*
 * Takes the first door-lock device through its wizard until the hub is including. The server then
 * puts a Z-Wave device named Front Door in range; the test renames it on the naming step and
 * checks the hub's device names for the new name.
 */
package com.prilenia.ui8.adddevice;

import static com.prilenia.ui8.adddevice.AddDeviceActivityTest.category;
import static com.prilenia.ui8.adddevice.AddDeviceActivityTest.openFirstDevice;
import static com.prilenia.ui8.adddevice.AddDeviceActivityTest.shown;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.lordemex.android.R;
import com.prilenia.SelectedHub;
import com.prilenia.StandInHub;
import com.prilenia.Until;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The wizard's pairing step puts the hub in inclusion; the device the hub adds is named on the
 * wizard's last step (template 3), which saves the name on the hub.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class NameStepTest {

    private StandInHub stand;
    /**
     * Built after sign-in in setUp, so it loads against that hub.
     */
    private AddDeviceActivity screen;

    @Before
    public void setUp() throws Exception {
        stand = SelectedHub.signIn("olga", "Secret-12");
        screen = Robolectric.buildActivity(AddDeviceActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void theIncludedDeviceIsNamedOnTheLastStep() throws Exception {
        // Door locks category, first device: its wizard shows Next, then Start.
        openFirstDevice(screen, category(screen, R.string.ui7_wizard_categories_door_locks_tag));
        assertTrue(Until.idle(() -> shown(screen, "Next") != null));
        shown(screen, "Next").performClick();
        assertTrue(Until.idle(() -> shown(screen, "Start") != null));
        shown(screen, "Start").performClick();
        // The device is put in range only after the add-devices-now text appears.
        assertTrue(Until.idle(() -> shown(screen, screen.getString(R.string.add_devices_now)) != null));

        // Passes null where the S2 test passes a DSK.
        stand.server.putZwaveDeviceInRange(stand.hub, "Front Door", null);

        assertTrue(Until.idle(() -> shown(screen, "Name your Deadbolt Lock") != null && shown(screen, "Front Door") != null));
        ((TextView) shown(screen, "Front Door")).setText("Porch Lock");
        shown(screen, "Done").performClick();
        // Done saves the edited name, so the hub's list must come to hold Porch Lock.
        assertTrue(Until.idle(() -> stand.server.deviceNames(stand.hub).contains("Porch Lock")));
    }
}
