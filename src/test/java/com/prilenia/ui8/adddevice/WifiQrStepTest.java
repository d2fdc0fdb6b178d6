/*
 * Fakes the phone's Wi-Fi through Robolectric shadows with a connected network, Home, that scans
 * as WPA2. It starts the camera wizard directly, types a password and presses Show code. The next
 * step is expected to have written qrImage.png into the cache directory. The test decodes that
 * file with ZXing and compares its text with the network, the password and a type field.
 */
package com.prilenia.ui8.adddevice;

import static com.prilenia.ui8.adddevice.AddDeviceActivityTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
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
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A Wi-Fi camera's wizard (template 703): the phone's network and the typed password become a QR
 * code, which the next step shows for the camera to read.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiQrStepTest {

    private StandInHub stand;
    private AddDeviceActivity screen;

    @Before
    public void setUp() throws Exception {
        stand = SelectedHub.signIn("tessa", "Secret-12");
        Context app = RuntimeEnvironment.getApplication();
        // Location permissions, which Android requires before it reports the network name and scan
        // results.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Connection info with SSID Home in state COMPLETED, meaning the phone is associated.
        WifiInfo home = ShadowWifiInfo.newInstance();
        shadowOf(home).setSSID("Home");
        shadowOf(home).setSupplicantState(SupplicantState.COMPLETED);
        // A scan entry for the same SSID; its capabilities string gives the network's security.
        ScanResult seen = new ScanResult();
        seen.SSID = "Home";
        // With these capabilities the expected code carries <T>3</T>.
        seen.capabilities = "[WPA2-PSK-CCMP][ESS]";
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(home);
        // List.of gives a scan result list with a single entry.
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setScanResults(List.of(seen));
        Intent wizard = new Intent(app, AddDeviceActivity.class)
                .putExtra("WIZARD_PARAMETERS", new WizardParameters("1007", "WC-700", DeviceProtocol.IP, new ArrayList<>(), null, null, null));
        screen = Robolectric.buildActivity(AddDeviceActivity.class, wizard).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void theNetworkAndPasswordBecomeTheCodeShownNext() throws Exception {
        // Waits for both the title and the password field, which is found by type rather than
        // hint.
        assertTrue(Until.idle(() -> shown(screen, "Connect your Wi-Fi Camera") != null && password(screen.getWindow().getDecorView()) != null));
        password(screen.getWindow().getDecorView()).setText("camera-pass");
        shown(screen, "Show code").performClick();

        assertTrue(Until.idle(() -> shown(screen, "Show the code to your Wi-Fi Camera") != null));
        // Reads the image the shown step saved in the cache directory, not the on-screen view.
        Bitmap code = BitmapFactory.decodeFile(new File(screen.getCacheDir(), "qrImage.png").getPath());
        // One ARGB int per pixel, width times height, as RGBLuminanceSource expects.
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        // ZXing decodes the pixels' luminance; the expected text wraps the SSID in S, the password
        // in P, and the type in T.
        assertEquals("<S>Home</S><P>camera-pass</P><T>3</T>", new MultiFormatReader().decode(new BinaryBitmap(
                new HybridBinarizer(new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText());
    }

    /**
     * The first TextInputEditText found in the tree is taken as the password field.
     */
    private static TextInputEditText password(View view) {
        return (TextInputEditText) ViewTree.find(view, TextInputEditText.class::isInstance);
    }
}
