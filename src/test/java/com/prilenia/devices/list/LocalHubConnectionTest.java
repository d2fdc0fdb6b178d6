package com.prilenia.devices.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.lordemex.data.application.Injection;
import com.lordemex.data.ezlo.hub.ControllerService;
import com.lordemex.data.service.mios.models.configuration.Controller;
import com.lordemex.data.utils.InternetConnectionUpdatesPublisher;
import com.lordemex.domain.controller.ControllerDetailsLoader;
import com.prilenia.SelectedHub;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.ViewTree;
import com.prilenia.devices.views.DeviceSwitchControl;
import com.prilenia.uipro.dashboard.DashboardViewModelFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The hub's local connection: a hub selected with its registry details (its InternalIP) is reached
 * on its own network at wss://InternalIP:17000, pinned by the access key the cloud gave the phone,
 * also when the phone has no internet (then the relay is not tried): a light's switch tapped in its
 * row of the devices list turns the light on at the hub.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomeAutomationApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class LocalHubConnectionTest {

    private StandInHub stand;

    @After
    public void tearDown() throws Exception {
        if (stand != null) stand.stop();
    }

    @Test
    public void aLightIsSwitchedOverTheLocalConnectionWithoutInternet() throws Exception {
        stand = SelectedHub.account("lena", "Secret-4");
        Injection.provideAccounts().logIn("lena", "Secret-4", false).toBlocking().first();
        stand.connections = Injection.provideControllerConnectionsService().blockingGet();
        // the phone has synced its access keys to the account's hubs
        assertTrue(Until.idle(() -> stand.connections.getAccessKeysManager().getAccessKeys() != null
                && stand.connections.getAccessKeysManager().getAccessKeys().containsKey(stand.hub)));
        // the phone loses internet (the relay is not tried) and selects the hub as the hub picker
        // does, with the details the device registry gave
        ((InternetConnectionUpdatesPublisher) Injection.provideInternetConnectionUpdates()).setInternetConnectionUpdate(false);
        Controller.Details details = StandInHub.await(new ControllerDetailsLoader().loadControllerDetails(stand.hub)).values().get(0);
        StandInHub.await(new DashboardViewModelFactory().getUnitRepository().saveUnitDetails(stand.hub, details, false)).assertComplete();
        ControllerService hub = stand.connections.getControllerConnection(stand.hub).blockingGet();
        assertTrue(Until.idle(() -> hub.isLocalConnectionAvailable().blockingGet()));

        View root = DeviceListTest.open().findViewById(android.R.id.content);
        ViewTree.find(DeviceListTest.row(root, "Living Room Light"), v -> v instanceof DeviceSwitchControl).performClick();

        assertTrue(Until.idle(() -> "true".equals(stand.server.itemValue(stand.hub, "Living Room Light", "switch"))));
        assertEquals("true", stand.server.itemValue(stand.hub, "Living Room Light", "switch"));
        // the hub is let go (as a hub change or sign-out does): its disconnect ends
        StandInHub.await(stand.connections.disconnect()).assertValue(true);
    }
}
