package com.prilenia.blehubdetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.lordemex.data.application.Injection;
import com.prilenia.StandInHub;
import com.prilenia.application.HomeAutomationApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The hub details sheet (its view model from its factory, with the app's object graph): removing
 * the connected hub disconnects it, takes it off the account on the stand-in cloud and closes the
 * sheet.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomeAutomationApplication.class)
public class BleHubDetailsTest {

    private StandInHub stand;

    @Before
    public void setUp() throws Exception {
        stand = new StandInHub().signInWithHub("dana", "Secret-4");
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void removingTheConnectedHubTakesItOffTheAccount() throws Exception {
        BluetoothFirmwareUpdateViewModel sheet = new BleHubDetailsViewModelFactory().create(BluetoothFirmwareUpdateViewModel.class);
        sheet.setPkDevice(stand.hub);
        for (int i = 0; i < 40; i++) { StandInHub.idle(); Thread.sleep(50); } // the account's hubs load

        sheet.removeControllerClicked();
        for (int i = 0; i < 300 && sheet.isCloseClicked().getValue() == null; i++) { StandInHub.idle(); Thread.sleep(50); }

        assertEquals(Boolean.TRUE, sheet.isCloseClicked().getValue());
        assertFalse(Injection.provideAccounts().getLastAccount().getCredentialsService().getControllers().toBlocking().first()
                .stream().anyMatch(c -> stand.hub.equals(c.pKDevice)));
    }
}
