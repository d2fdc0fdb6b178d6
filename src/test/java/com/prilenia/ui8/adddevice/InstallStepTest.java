/*
 * Starts the add-device wizard directly from WizardParameters, skipping the category list, on a
 * legacy controller the test account owns. It presses Install, then checks two things: the
 * progress text on screen, and the plugin list the server keeps for that hub.
 */
package com.prilenia.ui8.adddevice;

import static com.prilenia.ui8.adddevice.AddDeviceActivityTest.shown;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.lordemex.data.models.devices.DeviceProtocol;
import com.prilenia.SelectedHub;
import com.prilenia.StandInHub;
import com.prilenia.Until;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * A plugin device's wizard on an old-firmware hub (install step, template 5): Install has the hub
 * install the device's plugin, and the wizard moves on.
 */
@RunWith(RobolectricTestRunner.class)
public class InstallStepTest {

    /**
     * Hub and server for the test. The test assigns it first and tearDown stops it, so it must be
     * set before anything can fail.
     */
    private StandInHub stand;

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void installPutsThePluginOnTheHub() throws Exception {
        stand = SelectedHub.account("ida", "Secret-39");
        // The hub is swapped for a legacy controller before select runs, so the selection uses the
        // old-firmware hub.
        stand.hub = stand.server.addLegacyController("ida");
        SelectedHub.select(stand, "ida", "Secret-39");
        // The fifth argument, "8023", is the plugin id that the last assertion looks for on the
        // hub.
        Intent wizard = new Intent(RuntimeEnvironment.getApplication(), AddDeviceActivity.class)
                .putExtra("WIZARD_PARAMETERS", new WizardParameters("1011", "WS-1100", DeviceProtocol.IP, new ArrayList<>(), "8023", null, null));
        AddDeviceActivity screen = Robolectric.buildActivity(AddDeviceActivity.class, wizard).setup().get();
        // The wait must see the Install button before the test clicks it.
        assertTrue(Until.idle(() -> shown(screen, "Install") != null));
        shown(screen, "Install").performClick();

        assertTrue(Until.idle(() -> shown(screen, "The Weather Station plugin is installing") != null));
        // Matches the id as JSON text, "id":8023, inside the plugin list the server holds for this
        // hub.
        assertTrue(Until.idle(() -> stand.server.legacyPlugins(stand.hub).contains("\"id\":8023")));
    }
}
