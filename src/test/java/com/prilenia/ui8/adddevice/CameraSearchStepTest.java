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
 * A VistaCam 1200's wizard (camera search step, template 7): the hub's discovery for that model adds
 * the camera it finds on the network, and the wizard moves on to name it.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraSearchStepTest {

    private StandInHub stand;

    @Before
    public void setUp() throws Exception {
        stand = SelectedHub.signIn("wanda", "Secret-12");
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void theDeviceTheHubFindsIsNamedNext() throws Exception {
        Intent wizard = new Intent(RuntimeEnvironment.getApplication(), AddDeviceActivity.class)
                .putExtra("WIZARD_PARAMETERS", new WizardParameters("1048", "VC-1200", DeviceProtocol.IP, new ArrayList<>(), null, null, null));
        AddDeviceActivity screen = Robolectric.buildActivity(AddDeviceActivity.class, wizard).setup().get();
        assertTrue(Until.idle(() -> shown(screen, "Searching for your Video Doorbell") != null));

        // the camera is plugged in while the step searches (its discovery runs every few seconds)
        stand.server.putEzvizCameraOnNetwork(stand.hub, "VistaCam1200", "Front Door Bell");

        assertTrue(Until.idle(() -> shown(screen, "Name your Video Doorbell") != null && shown(screen, "Front Door Bell") != null));
        assertTrue(stand.server.deviceNames(stand.hub).contains("Front Door Bell"));
    }
}
