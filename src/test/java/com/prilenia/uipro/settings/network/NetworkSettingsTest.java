package com.prilenia.uipro.settings.network;

import static com.prilenia.uipro.dashboard.DashboardScreenTest.awaitValue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.prilenia.StandInHub;
import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.uipro.settings.network.manual.ManualNetworkViewModel;
import com.prilenia.uipro.settings.network.manual.NetworkManualJoinFragment;
import com.prilenia.uipro.settings.network.networks.NetworkSettingsFragment;
import com.prilenia.uipro.settings.network.networks.NetworkSettingsViewModel;
import com.prilenia.uipro.settings.network.networks.viewdata.NetworkItem;
import com.lordemex.data.ezlo.hub.nma.models.pojo.EncryptionType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Network settings (uipro: the screens' view models from the graph) against the stand-in hub: its
 * interfaces are listed, and joining a Wi-Fi network with a wrong key is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkSettingsTest {
    private StandInHub stand;

    @Before
    public void setUp() throws Exception {
        stand = new StandInHub().signInWithHub("nina", "Secret-12");
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void hubInterfacesAreListed() throws Exception {
        NetworkSettingsFragment screen = new NetworkSettingsFragment();
        ((HomeAutomationApplication) RuntimeEnvironment.getApplication()).androidInjector().inject(screen);
        NetworkSettingsViewModel networks = screen.viewModelFactory.create(NetworkSettingsViewModel.class);

        List<NetworkItem> items = awaitValue(networks.getInterfaceItems(), list -> true);
        assertNotNull(items);
        assertEquals(2, items.size());
        assertEquals("eth0", items.get(0).getNetworkInterface().getId());
        assertEquals("wlan0", items.get(1).getNetworkInterface().getId());
        assertEquals(Boolean.TRUE, networks.getHasActiveInterface().getValue());
    }

    @Test
    public void wifiWithWrongKeyIsRefused() throws Exception {
        NetworkManualJoinFragment screen = new NetworkManualJoinFragment();
        ((HomeAutomationApplication) RuntimeEnvironment.getApplication()).androidInjector().inject(screen);
        ManualNetworkViewModel join = screen.viewModelFactory.create(ManualNetworkViewModel.class);
        join.initInterface("wlan0", EncryptionType.PSK2);
        join.setSsid("Home WiFi");
        join.setPassword("not-the-key");

        join.connectToNetwork();

        assertNotNull(awaitValue(join.getErrorMessageEvent(), message -> true));
    }
}
