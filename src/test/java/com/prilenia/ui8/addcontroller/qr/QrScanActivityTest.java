package com.prilenia.ui8.addcontroller.qr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.lordemex.data.persistence.Persister;
import com.lordemex.data.persistence.SharedPreferencePersister;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.ui8.mvvm.presentation.feature.add_controller.WirelessConnectionSubtype;
import com.prilenia.utils.addcontroller.DetectedControllerData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Adding a hub by scanning the serial and MAC codes on its label (the camera's decoder is a
 * stand-in: the test hands the screen the two decoded codes), against the stand-in controller
 * locator: the unclaimed hub is handed back to the wizard.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomeAutomationApplication.class)
public class QrScanActivityTest {

    private StandInHub stand;

    @Before
    public void setUp() throws Exception {
        stand = new StandInHub();
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void theScannedHubIsFound() throws Exception {
        String hub = stand.server.manufactureController();
        SharedPreferencePersister.getInstance().set(Persister.Keys.ControllerWizardType, WirelessConnectionSubtype.EZLO_PLUS.name());
        QrScanActivity screen = Robolectric.buildActivity(QrScanActivity.class).setup().get();

        screen.onBarcodeScanned(stand.server.macOf(hub).replace(":", ""));
        screen.onBarcodeScanned(hub);

        assertTrue("the hub was not found", Until.idle(screen::isFinishing));
        DetectedControllerData found = shadowOf(screen).getResultIntent().getParcelableExtra("detectedControllerData");
        assertEquals(hub, found.serialNumber);
    }
}
