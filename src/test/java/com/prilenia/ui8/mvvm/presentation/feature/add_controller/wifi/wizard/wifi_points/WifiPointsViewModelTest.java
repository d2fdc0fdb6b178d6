package com.prilenia.ui8.mvvm.presentation.feature.add_controller.wifi.wizard.wifi_points;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiManager;

import com.lordemex.data.application.Injection;
import com.lordemex.data.persistence.Persister;
import com.lordemex.data.persistence.SharedPreferencePersister;
import com.lordemex.data.utils.InternetConnectionUpdatesPublisher;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.ui8.mvvm.presentation.feature.add_controller.wifi.wizard.connection_done.ConnectionDoneViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * Adding an Atom over Wi-Fi, against the stand-in: with the phone on the new hub's own access
 * point (its gateway is the hub, played by the stand-in on this machine), the hub's home networks
 * are listed (open ones left out); the network picked and its key are handed to the hub, and once
 * the hub is on it the hub is assigned to the signed-in account; the last step connects to it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomeAutomationApplication.class)
public class WifiPointsViewModelTest {

    private StandInHub stand;
    private String atom;

    @Before
    public void setUp() throws Exception {
        stand = new StandInHub().signIn("quinn", "Secret-36");
        // the hub's setup API listens on the port the app calls (ApiRest: http://<gateway>:54540)
        atom = stand.server.atomInSetupMode(54540, "HomeNet", "wifi-key-36", "Cafe", "");
        SharedPreferencePersister.getInstance().set(Persister.Keys.ControllerWizardType, "ATOM");
        // the phone is on the hub's access point: Wi-Fi without internet, whose gateway is this machine
        WifiManager wifi = RuntimeEnvironment.getApplication().getSystemService(WifiManager.class);
        wifi.setWifiEnabled(true);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.gateway = 0x0100007f; // 127.0.0.1, lowest byte first
        shadowOf(wifi).setDhcpInfo(dhcp);
        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities accessPoint = ShadowNetworkCapabilities.newInstance();
        shadowOf(accessPoint).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), accessPoint);
        internet(false);
    }

    /** What the app's network monitor reports when the phone's internet access comes or goes. */
    private static void internet(boolean online) {
        ((InternetConnectionUpdatesPublisher) Injection.provideInternetConnectionUpdates()).setInternetConnectionUpdate(online);
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void thePickedNetworkConnectsTheHubAndItJoinsTheAccount() throws Exception {
        WifiPointsViewModel points = new WifiPointsViewModel();
        points.initialize();
        points.onActivityResume();
        assertTrue(Until.idle(() -> points.getWifiPointItems().size() == 1 && atom.equals(points.getSetupState().getPkDeviceId())));
        assertEquals("HomeNet", points.getWifiPointItems().get(0).getWifi().getSsid());

        points.onWifiSelected(points.getWifiPointItems().get(0));
        points.onPasswordEntered("wifi-key-36");

        assertTrue(Until.idle(() -> "HomeNet".equals(stand.server.atomNetwork(atom))));
        internet(true); // the hub left its access point: the phone is back on the home network
        assertTrue(Until.idle(() -> points.getDeviceInfo().getValue() != null));
        assertEquals(atom, points.getDeviceInfo().getValue().getFirst());
        assertTrue(Injection.provideAccounts().getLastAccount().getCredentialsService().getControllers().toBlocking().first()
                .stream().anyMatch(c -> atom.equals(c.pKDevice)));

        // the last step ("connection done", given the hub's serial) connects to the new hub
        ConnectionDoneViewModel done = new ConnectionDoneViewModel();
        done.initialize();
        done.getTitle().setValue(points.getDeviceInfo().getValue().getFirst());
        done.onDoneClicked();
        assertTrue(Until.idle(() -> atom.equals(Injection.provideControllerKey())));
    }
}
