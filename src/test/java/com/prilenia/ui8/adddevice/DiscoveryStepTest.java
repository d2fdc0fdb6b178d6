package com.prilenia.ui8.adddevice;

import static com.prilenia.ui8.adddevice.AddDeviceActivityTest.shown;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.lordemex.data.models.devices.DeviceProtocol;
import com.prilenia.SelectedHub;
import com.prilenia.StandInHub;
import com.prilenia.Until;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * A LAN device's wizard (discovery step, template 55): the hub's discovery adds the device it finds
 * on the network, and the wizard moves on to name it.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryStepTest {

    private StandInHub stand;

    @Before
    public void setUp() throws Exception {
        stand = SelectedHub.signIn("vera", "Secret-12");
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void theDeviceTheHubFindsIsNamedNext() throws Exception {
        Intent wizard = new Intent(RuntimeEnvironment.getApplication(), AddDeviceActivity.class)
                .putExtra("WIZARD_PARAMETERS", new WizardParameters("1009", "RM-900", DeviceProtocol.BROADLINK, new ArrayList<>(), null, null, null));
        AddDeviceActivity screen = Robolectric.buildActivity(AddDeviceActivity.class, wizard).setup().get();
        assertTrue(Until.idle(() -> shown(screen, "Looking for your IR Blaster") != null));

        // the device is plugged in while the step looks (its discovery runs every few seconds)
        stand.server.putBroadlinkDeviceOnNetwork(stand.hub, "Living Room RM");

        assertTrue(Until.idle(() -> shown(screen, "Name your IR Blaster") != null && shown(screen, "Living Room RM") != null));
        assertTrue(stand.server.deviceNames(stand.hub).contains("Living Room RM"));
    }
}
