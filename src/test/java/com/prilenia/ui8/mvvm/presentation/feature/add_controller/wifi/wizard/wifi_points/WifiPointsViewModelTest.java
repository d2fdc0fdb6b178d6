package com.prilenia.ui8.mvvm.presentation.feature.add_controller.wifi.wizard.wifi_points;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.textfield.TextInputLayout;
import com.lordemex.android.R;
import com.prilenia.ViewTree;
import com.prilenia.ui8.databinding.DataBindingComponentImpl;

import com.lordemex.data.application.Injection;
import com.lordemex.data.persistence.Persister;
import com.lordemex.data.persistence.SharedPreferencePersister;
import com.lordemex.data.utils.InternetConnectionUpdatesPublisher;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.ui8.mvvm.presentation.feature.add_controller.wifi.wizard.connection_done.ConnectionDoneViewModel;

import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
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
        typeTheKeyInItsDialog(points, "wifi-key-36");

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

    /**
     * The password dialog as the Wi-Fi list shows it (WifiPointsOfAtomFrag.observePasswordRequest):
     * a key too short for Wi-Fi leaves Connect off; the key typed in turns it on, and Connect hands
     * it to the list's view model.
     */
    private static void typeTheKeyInItsDialog(WifiPointsViewModel points, String key) {
        ActivityController<AppCompatActivity> opened = Robolectric.buildActivity(AppCompatActivity.class);
        opened.get().setTheme(R.style.AppTheme);
        AppCompatActivity host = opened.setup().get();
        DataBindingUtil.setDefaultComponent(new DataBindingComponentImpl()); // as the wizard's activity (BaseActivity) sets it
        WifiPasswordDialog dialog = new WifiPasswordDialog();
        dialog.show(host.getSupportFragmentManager(), "TAG_DIALOG_PASSWORD_WIFI");
        dialog.setOnReadyCallback(() -> {
            dialog.setDialogClickListener(points);
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();

        TextInputLayout input = ViewTree.all(dialog.requireView(), TextInputLayout.class).get(0);
        EditText field = input.getEditText();
        assertNotNull("the password field is not in its input layout", field);
        Button connect = ViewTree.all(dialog.requireView(), Button.class).get(0);
        field.setText(key.substring(0, 7));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(connect.isEnabled());
        field.setText(key);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(connect.isEnabled());
        connect.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
    }
}
