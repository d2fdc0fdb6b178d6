/*
 * This test opens the first door-lock wizard, steps through Next and Start, and then has the hub's
 * server offer a Z-Wave device needing client-side authentication. Once the connection page's
 * button is pressed, the CSA page must show the hub's code, formed from its serial. Typing that
 * code on the device through the server lets the hub add it by name.
 */
package com.prilenia.ui8.adddevice;

import static com.prilenia.ui8.adddevice.AddDeviceActivityTest.category;
import static com.prilenia.ui8.adddevice.AddDeviceActivityTest.openFirstDevice;
import static com.prilenia.ui8.adddevice.AddDeviceActivityTest.shown;
import static com.prilenia.ui8.adddevice.S2InclusionTest.button;
import static com.prilenia.ui8.adddevice.S2InclusionTest.page;
import static org.junit.Assert.assertTrue;

import com.lordemex.android.R;
import com.prilenia.SelectedHub;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.ui8.adddevice.security.connection.ConnectionFragment;
import com.prilenia.ui8.adddevice.security.csa.CsaCodeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Z-Wave S2 inclusion of a device with client-side authentication: the wizard shows the hub's code
 * (CSA screen), the user types it on the device, and the hub includes it.
 */
@RunWith(RobolectricTestRunner.class)
public class CsaInclusionTest {

    private StandInHub stand;
    private AddDeviceActivity screen;

    @Before
    public void setUp() throws Exception {
        stand = SelectedHub.signIn("xenia", "Secret-12");
        // Built with no intent, so the screen opens on its categories list.
        screen = Robolectric.buildActivity(AddDeviceActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void theHubsCodeIsShownToTypeOnTheDevice() throws Exception {
        openFirstDevice(screen, category(screen, R.string.ui7_wizard_categories_door_locks_tag));
        assertTrue(Until.idle(() -> shown(screen, "Next") != null));
        shown(screen, "Next").performClick();
        assertTrue(Until.idle(() -> shown(screen, "Start") != null));
        shown(screen, "Start").performClick();
        assertTrue(Until.idle(() -> shown(screen, screen.getString(R.string.add_devices_now)) != null));
        // The device's own DSK, eight five-digit blocks, is set by the server; the test never
        // shows or types it.
        stand.server.putZwaveCsaDeviceInRange(stand.hub, "Garden Gate", "12345" + "23456" + "34567" + "45678" + "56789" + "01234" + "11111" + "22222");

        // Starts the inclusion; the CSA page must be present right after, with no wait.
        button(page(screen, ConnectionFragment.class)).performClick();
        assertTrue(page(screen, CsaCodeFragment.class) != null);
        // the hub's code: the first two blocks of its DSK (made from its serial)
        long serial = Long.parseLong(stand.hub);
        // For a serial of 70000, 70000 % 65536 = 4464 gives "04464", and 70000 / 65536 = 1 gives
        // "00001", shown as "04464 - 00001".
        String first = String.format("%05d", serial % 65536);
        String second = String.format("%05d", (serial / 65536) % 65536);
        assertTrue(Until.idle(() -> shown(screen, first + " - " + second) != null));

        // The two blocks are typed without the separator the screen shows.
        stand.server.typeCodeOnZwaveDevice(stand.hub, first + second);

        // Inclusion ends with the hub adding the device under the name it was given.
        assertTrue(Until.idle(() -> stand.server.deviceNames(stand.hub).contains("Garden Gate")));
    }
}
