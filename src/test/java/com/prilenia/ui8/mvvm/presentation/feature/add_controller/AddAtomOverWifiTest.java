package com.prilenia.ui8.mvvm.presentation.feature.add_controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.textfield.TextInputLayout;
import com.lordemex.android.R;
import com.lordemex.data.application.Injection;
import com.lordemex.data.utils.InternetConnectionUpdatesPublisher;
import com.lordemex.data.utils.NetworkConnection;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.ViewTree;
import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.ui8.mvvm.presentation.feature.add_controller.wifi.wizard.wifi_points.WifiPasswordDialog;
import com.prilenia.ui8.mvvm.presentation.feature.add_controller.wifi.wizard.wifi_points.WifiPointsViewModel;
import com.prilenia.ui8.register.freemium.connecthub.HubTypesActivityTest;
import com.prilenia.util.HubState;
import com.prilenia.util.NavigationMenu;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * Adding an Atom over Wi-Fi as the account's owner does it, against the stand-in: the hubs list's
 * add button opens the hub types, whose Ezlo hardware opens the wizard; the Ezlo Atom (or the Plug
 * Hub, its Wi-Fi way) is chosen and its Wi-Fi settings button sends the person to the phone's Wi-Fi
 * settings; once the phone is on the new hub's own access point (its gateway is the hub, played by
 * the stand-in on this machine), the hub's home networks are listed (open ones left out); the
 * network picked and its key typed in are handed to the hub, and once the hub is on it, it is
 * assigned to the account; the last step's Done connects to it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomeAutomationApplication.class)
public class AddAtomOverWifiTest {

    private StandInHub stand;
    private String atom;

    @Before
    public void setUp() throws Exception {
        stand = new StandInHub();
        // the phone is on its mobile network as the wizard opens
        Injection.provideNetworkConnectionUpdates().setNetworkConnectionUpdate(NetworkConnection.Cellular.INSTANCE);
        stand.signInWithHub("quinn", "Secret-36");
        HubState.setConnection(NavigationMenu.NavigationMenuComplete.INSTANCE);
        // the hub's setup API listens on the port the app calls (ApiRest: http://<gateway>:54540)
        atom = stand.server.atomInSetupMode(54540, "HomeNet", "wifi-key-36", "Cafe", "");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_WIFI_STATE);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        app.getSystemService(WifiManager.class).setWifiEnabled(true);
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    /** The phone joins the hub's access point in its Wi-Fi settings: Wi-Fi without internet, whose gateway is this machine. */
    private static void phoneOnTheHubsAccessPoint() {
        Application app = RuntimeEnvironment.getApplication();
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.gateway = 0x0100007f; // 127.0.0.1, lowest byte first
        shadowOf(app.getSystemService(WifiManager.class)).setDhcpInfo(dhcp);
        ConnectivityManager network = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities accessPoint = ShadowNetworkCapabilities.newInstance();
        shadowOf(accessPoint).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), accessPoint);
        // what the app's network monitor reports of the change
        internet(false);
        Injection.provideNetworkConnectionUpdates().setNetworkConnectionUpdate(NetworkConnection.WiFi.INSTANCE);
    }

    /** What the app's network monitor reports when the phone's internet access comes or goes. */
    private static void internet(boolean online) {
        ((InternetConnectionUpdatesPublisher) Injection.provideInternetConnectionUpdates()).setInternetConnectionUpdate(online);
    }

    private static View content(Activity screen) {
        return screen.findViewById(android.R.id.content);
    }

    private static View shown(View root, String text) throws InterruptedException {
        assertTrue("no " + text, Until.idle(() -> ViewTree.find(root,
                v -> v instanceof TextView && text.contentEquals(((TextView) v).getText())) != null));
        return ViewTree.find(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** The hubs list's add button, Ezlo hardware on the hub types it opens, then the hub's row in the wizard. */
    static AddControllerActivity wizardWith(int hub) throws Exception {
        AddControllerActivity add = Robolectric.buildActivity(AddControllerActivity.class,
                HubTypesActivityTest.fromTheHubsList(R.string.ui8_ezlo_hardware)).setup().get();
        View hubRow = shown(content(add), add.getString(hub));
        ListView types = ViewTree.all(content(add), ListView.class).get(0);
        int row = types.indexOfChild((View) hubRow.getParent());
        types.performItemClick(types.getChildAt(row), row, types.getItemIdAtPosition(row));
        return add;
    }

    @Test
    public void thePickedNetworkConnectsTheHubAndItJoinsTheAccount() throws Exception {
        connectThroughWifi(wizardWith(R.string.controller_name_atom));
    }

    /** The Plug Hub's row asks for the way (Bluetooth or Wi-Fi); Wi-Fi: past its information page, the same Wi-Fi steps. */
    @Test
    public void thePlugHubsWifiWayConnectsItAndItJoinsTheAccount() throws Exception {
        AddControllerActivity add = wizardWith(R.string.controller_name_plughub);
        shown(content(add), add.getString(R.string.hubadd_wifi)).performClick();
        assertTrue("no information page", Until.idle(() -> !ViewTree.all(content(add), ViewPager.class).isEmpty()));
        ViewTree.all(content(add), ViewPager.class).get(0).setCurrentItem(1); // swiped on

        connectThroughWifi(add);
    }

    /** Back on the hub's Wi-Fi list asks whether to cancel the set-up, in the Atom's own words; No stays on the list. */
    @Test
    public void backOnTheWifiListAsksToCancelTheAtomsSetup() throws Exception {
        AddControllerActivity add = wizardWith(R.string.controller_name_atom);
        shown(content(add), add.getString(R.string.hubadd_wifi_settings)).performClick();
        phoneOnTheHubsAccessPoint();
        shown(content(add), "HomeNet");

        add.onBackPressed();
        assertTrue("no cancel dialog", Until.idle(() -> ShadowDialog.getLatestDialog() != null));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        shown(dialog, add.getString(R.string.ui8_cancel_wifi_setup_title));
        shown(dialog, add.getString(R.string.ui8_cancel_wifi_setup_message_atom));
        shown(dialog, add.getString(R.string.kNo)).performClick();
        assertTrue(Until.idle(() -> !ShadowDialog.getLatestDialog().isShowing()));
        assertFalse(add.isFinishing());
    }

    /** From the hub's Wi-Fi settings button to the hub on the home network, on the account and connected. */
    private void connectThroughWifi(AddControllerActivity add) throws Exception {
        shown(content(add), add.getString(R.string.hubadd_wifi_settings)).performClick();
        assertTrue("the phone's Wi-Fi settings did not open", Until.idle(() -> shadowOf(add).peekNextStartedActivity() != null));
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(add).getNextStartedActivity().getAction());

        phoneOnTheHubsAccessPoint();
        View homeNet = shown(content(add), "HomeNet");
        // the list asks the hub for its serial 5 s after it opens and shows no sign of it; a person
        // reads the list longer than that (a network picked before it came leaves the hub unnamed)
        Fragment page = add.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
        WifiPointsViewModel points = new ViewModelProvider(page).get(WifiPointsViewModel.class);
        assertTrue("the hub's serial", Until.idle(() -> atom.equals(points.getSetupState().getPkDeviceId())));
        assertEquals("an open network is listed", 1, ((RecyclerView) homeNet.getParent().getParent()).getChildCount());
        assertFalse("the progress text shows beside the list", page.requireView().findViewById(R.id.wifiPointsBinding7).isShown());
        ((View) homeNet.getParent()).performClick();

        typeTheKeyInItsDialog(add, "wifi-key-36");

        assertTrue(Until.idle(() -> "HomeNet".equals(stand.server.atomNetwork(atom))));
        internet(true); // the hub left its access point: the phone is back on the home network
        View done = shown(content(add), add.getString(R.string.ui8_m_done));
        assertTrue(Injection.provideAccounts().getLastAccount().getCredentialsService().getControllers().toBlocking().first()
                .stream().anyMatch(c -> atom.equals(c.pKDevice)));
        done.performClick();
        assertTrue(Until.idle(() -> atom.equals(Injection.provideControllerKey())));
    }

    /**
     * The password dialog the Wi-Fi list shows (WifiPointsOfAtomFrag.observePasswordRequest): a key
     * too short for Wi-Fi leaves Connect off; the key typed in turns it on, and Connect hands it on.
     */
    private static void typeTheKeyInItsDialog(AddControllerActivity add, String key) throws InterruptedException {
        assertTrue("no password dialog", Until.idle(() -> findDialog(add) != null));
        Fragment dialog = findDialog(add);
        TextInputLayout input = ViewTree.all(dialog.requireView(), TextInputLayout.class).get(0);
        EditText field = input.getEditText();
        assertNotNull("the password field is not in its input layout", field);
        Button connect = ViewTree.all(dialog.requireView(), Button.class).get(0);
        field.setText(key.substring(0, 7));
        StandInHub.idle();
        assertFalse(connect.isEnabled());
        field.setText(key);
        StandInHub.idle();
        assertTrue(connect.isEnabled());
        connect.performClick();
        assertTrue(Until.idle(() -> !dialog.isAdded()));
    }

    private static Fragment findDialog(AddControllerActivity add) {
        Fragment host = add.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        for (Fragment dialog : host.getChildFragmentManager().getFragments()) {
            if (dialog instanceof WifiPasswordDialog && dialog.getView() != null) return dialog;
        }
        return null;
    }
}
