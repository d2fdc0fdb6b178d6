/*
 * This test points the camera client at a local port and has the StandInHub's server act as a
 * camera in setup mode. It then makes Robolectric report the phone as joined to the camera's own
 * network. The wizard is opened straight at the camera's model with an intent. The test clicks
 * through the network list and the key dialog, then waits for the server to record the joined
 * network and for the next step to show. Views in dialogs are searched from each dialog's own
 * window, not the activity's.
 */
package com.prilenia.ui8.adddevice;

import static com.prilenia.ui8.adddevice.AddDeviceActivityTest.shown;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lordemex.data.models.devices.DeviceProtocol;
import com.prilenia.SelectedHub;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.ViewTree;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.ArrayList;
import java.util.function.Predicate;

/**
 * A HikVision camera's wizard (access-point list, template 30): with the phone on the camera's own
 * access point (the camera's address is the setting app.camera.hikvision, here the stand-in on this
 * machine), the home networks the camera sees are listed; the one picked and its key are handed to
 * the camera, which joins it, and the wizard moves on.
 */
@RunWith(RobolectricTestRunner.class)
public class AccessPointStepTest {

    private StandInHub stand;

    @Before
    public void setUp() throws Exception {
        stand = SelectedHub.signIn("hanna", "Secret-39");
        // Set before any screen is built, so the camera client reaches the server's port 3580 set
        // up below.
        System.setProperty("app.camera.hikvision", "http://127.0.0.1:3580");
        // the camera's verification code (its admin password) ends its access point's name
        stand.server.hikVisionCameraInSetupMode(3580, "52817364", "HomeNet", "wifi-key-39", "Cafe", "cafe-key-39");
        Context app = RuntimeEnvironment.getApplication();
        // Android reports the connected network's name only with location permission granted and
        // location on, so both are set.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        WifiInfo camera = ShadowWifiInfo.newInstance();
        // The reported network name ends with the same code passed to the server above.
        shadowOf(camera).setSSID("HAP-52817364");
        // COMPLETED marks the connection as fully made.
        shadowOf(camera).setSupplicantState(SupplicantState.COMPLETED);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(camera);
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void thePickedNetworkAndKeyAreHandedToTheCamera() throws Exception {
        Intent wizard = new Intent(RuntimeEnvironment.getApplication(), AddDeviceActivity.class)
                .putExtra("WIZARD_PARAMETERS", new WizardParameters("1010", "HC-1000", DeviceProtocol.IP, new ArrayList<>(), null, null, null));
        AddDeviceActivity screen = Robolectric.buildActivity(AddDeviceActivity.class, wizard).setup().get();
        // The wizard's first step shows Next once loaded; pressing it opens the network list.
        assertTrue(Until.idle(() -> shown(screen, "Next") != null));
        shown(screen, "Next").performClick();

        // Both networks the server's camera was given are listed before one is picked.
        assertTrue(Until.idle(() -> shown(screen, "HomeNet") != null && shown(screen, "Cafe") != null));
        shown(screen, "HomeNet").performClick();
        // Picking a network opens a dialog with a key field; the wait covers the dialog showing
        // before its field exists.
        assertTrue(Until.idle(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog(), EditText.class::isInstance) != null));
        Dialog password = ShadowDialog.getLatestDialog();
        ((EditText) find(password, EditText.class::isInstance)).setText("wifi-key-39");
        // Takes the first Button in the dialog as the one that sends the key.
        find(password, Button.class::isInstance).performClick();

        // The server records the network the camera joined, proving the picked name reached it.
        assertTrue(Until.idle(() -> "HomeNet".equals(stand.server.hikVisionCameraNetwork())));
        // the camera's check prompt: Next moves the wizard on
        Predicate<View> next = v -> v instanceof TextView && "Next".contentEquals(((TextView) v).getText());
        // The check prompt is a newer dialog than the key one, hence the comparison with password.
        assertTrue(Until.idle(() -> ShadowDialog.getLatestDialog() != password && find(ShadowDialog.getLatestDialog(), next) != null));
        find(ShadowDialog.getLatestDialog(), next).performClick();
        assertTrue(Until.idle(() -> shown(screen, "Your Outdoor Camera is joining your Wi-Fi") != null));
    }

    /**
     * Dialog views live in the dialog's own window, so the search starts from its decor view.
     */
    private static View find(Dialog dialog, Predicate<View> wanted) {
        return ViewTree.find(dialog.getWindow().getDecorView(), wanted);
    }
}
