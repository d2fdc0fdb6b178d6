/*
 * Starts the wizard directly for an LPRF door contact and feeds the scanner page a barcode as if
 * the camera had read it. It then accepts the confirm dialog, presses Add, and checks both the
 * naming step and the hub's device list. The scanner page sits among nested fragments, so a
 * recursive search finds the resumed one. Camera permission is granted before the activity is
 * built.
 */
package com.prilenia.ui8.adddevice;

import static com.prilenia.ui8.adddevice.AddDeviceActivityTest.shown;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lordemex.data.models.devices.DeviceProtocol;
import com.prilenia.SelectedHub;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.ui8.adddevice.inclusion.step.template.scan.ScanStepFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/**
 * A 2GIG sensor's wizard (template 9): the TX id read from its label is confirmed, the hub's 2GIG
 * plugin adds the sensor, and the wizard moves on to name it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class TxIdScanStepTest {

    private StandInHub stand;
    private AddDeviceActivity screen;

    @Before
    public void setUp() throws Exception {
        stand = SelectedHub.signIn("ursula", "Secret-12");
        // Granted before the activity is built, since the scan step is reached straight away.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Intent wizard = new Intent(RuntimeEnvironment.getApplication(), AddDeviceActivity.class)
                .putExtra("WIZARD_PARAMETERS", new WizardParameters("1008", "DC-800", DeviceProtocol.LPRF, new ArrayList<>(), null, null, null));
        screen = Robolectric.buildActivity(AddDeviceActivity.class, wizard).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void theScannedTxIdAddsTheSensor() throws Exception {
        // Waits until a resumed ScanStepFragment exists anywhere in the fragment tree.
        assertTrue(Until.idle(() -> scanner(screen.getSupportFragmentManager()) != null));
        // the camera reads the TX id on the sensor's label
        scanner(screen.getSupportFragmentManager()).onBarcodeScanned("1234567");
        // The scan answer is a confirmation AlertDialog; it must be showing before its positive
        // button is pressed.
        assertTrue(Until.idle(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Once confirmed, the step shows the TX id and offers Add.
        assertTrue(Until.idle(() -> shown(screen, "1234567") != null && shown(screen, "Add") != null));
        shown(screen, "Add").performClick();

        // The default name is model plus TX id: DC-800 and 1234567 give "DC-800 1234567".
        assertTrue(Until.idle(() -> shown(screen, "Name your Door Contact") != null && shown(screen, "DC-800 1234567") != null));
        // Checked once, without waiting, after the naming step has appeared.
        assertTrue(stand.server.deviceNames(stand.hub).contains("DC-800 1234567"));
    }

    /** The shown scanner page, found among the fragments nested in the wizard. */
    private static ScanStepFragment scanner(FragmentManager fragments) {
        // Depth first: each fragment is checked, then its children, before the next sibling; the
        // first resumed scanner wins.
        for (Fragment fragment : fragments.getFragments()) {
            if (fragment instanceof ScanStepFragment && fragment.isResumed()) return (ScanStepFragment) fragment;
            ScanStepFragment nested = scanner(fragment.getChildFragmentManager());
            if (nested != null) return nested;
        }
        // Null when no resumed scanner exists at any depth, which keeps the wait polling.
        return null;
    }
}
