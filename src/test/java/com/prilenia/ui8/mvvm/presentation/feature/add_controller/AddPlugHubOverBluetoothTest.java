package com.prilenia.ui8.mvvm.presentation.feature.add_controller;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lordemex.android.R;
import com.lordemex.data.application.Injection;
import com.lordemex.data.utils.InternetConnectionUpdatesPublisher;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.ViewTree;
import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.ui8.register.account.location.permission.AllowLocationPermissionActivity;
import com.prilenia.util.HubState;
import com.prilenia.util.NavigationMenu;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Adding a Plug Hub over Bluetooth, from the hubs list's add button: Ezlo hardware, the Plug Hub's
 * row, Bluetooth; past the information page the phone's Bluetooth scan (Robolectric's Bluetooth
 * stands in for the radio) finds the new hub advertising "serial-suffix"; the hub tapped in the list
 * is assigned to the account on the stand-in cloud, and the last step's Done connects to it (a Done
 * that fails to connect says so, and does not go on as if it had).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomeAutomationApplication.class)
public class AddPlugHubOverBluetoothTest {

    private StandInHub stand;
    private String hub;
    private BluetoothAdapter radio;

    @Before
    public void setUp() throws Exception {
        stand = new StandInHub().signInWithHub("rhea", "Secret-37");
        HubState.setConnection(NavigationMenu.NavigationMenuComplete.INSTANCE);
        hub = stand.server.manufactureController();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        radio = app.getSystemService(BluetoothManager.class).getAdapter();
        radio.enable();
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    private static View shown(View root, String text) throws InterruptedException {
        assertTrue("no " + text, Until.idle(() -> ViewTree.find(root,
                v -> v instanceof TextView && text.contentEquals(((TextView) v).getText())) != null));
        return ViewTree.find(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    @Test
    public void theHubFoundOverBluetoothJoinsTheAccount() throws Exception {
        AddControllerActivity add = pairedOverBluetooth();
        View content = add.findViewById(android.R.id.content);
        shown(content, add.getString(R.string.ui8_m_done)).performClick();
        assertTrue(Until.idle(() -> hub.equals(Injection.provideControllerKey())));
    }

    @Test
    public void aDoneThatFailsToConnectSaysSoAndGoesNoFurther() throws Exception {
        AddControllerActivity add = pairedOverBluetooth();
        View content = add.findViewById(android.R.id.content);
        ((InternetConnectionUpdatesPublisher) Injection.provideInternetConnectionUpdates()).setInternetConnectionUpdate(false); // offline
        shown(content, add.getString(R.string.ui8_m_done)).performClick();
        assertTrue(Until.idle(() -> add.getString(R.string.kFailedToConnect).equals(ShadowToast.getTextOfLatestToast())));
        for (Intent next; (next = shadowOf(add).getNextStartedActivity()) != null; ) {
            assertNotEquals(AllowLocationPermissionActivity.class.getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void aHubThatCannotBeAssignedSaysSo() throws Exception {
        stand.server.createAccount("iris", "iris@example.invalid", "Secret-38");
        hub = stand.server.addController("iris"); // a hub of another account
        AddControllerActivity add = tappedOverBluetooth();
        assertTrue(Until.idle(() -> add.getString(R.string.kFailedToConnect).equals(ShadowToast.getTextOfLatestToast())));
    }

    /** From the hubs list's add button to the hub tapped in the Bluetooth list, assigned to the account: the wizard on its last step. */
    private AddControllerActivity pairedOverBluetooth() throws Exception {
        AddControllerActivity add = tappedOverBluetooth();
        assertTrue(Until.idle(() -> Injection.provideAccounts().getLastAccount().getCredentialsService().getControllers().toBlocking().first()
                .stream().anyMatch(c -> hub.equals(c.pKDevice))));
        return add;
    }

    /** From the hubs list's add button to the hub tapped in the Bluetooth list. */
    private AddControllerActivity tappedOverBluetooth() throws Exception {
        AddControllerActivity add = AddAtomOverWifiTest.wizardWith(R.string.controller_name_plughub);
        View content = add.findViewById(android.R.id.content);
        shown(content, add.getString(R.string.hubadd_bluetooth)).performClick();
        assertTrue("no information page", Until.idle(() -> !ViewTree.all(content, ViewPager.class).isEmpty()));
        ViewTree.all(content, ViewPager.class).get(0).setCurrentItem(1); // swiped on

        BluetoothLeScanner scanner = radio.getBluetoothLeScanner();
        assertTrue("no scan", Until.idle(() -> !shadowOf(scanner).getScanCallbacks().isEmpty()));
        BluetoothDevice device = radio.getRemoteDevice(stand.server.macOf(hub).toUpperCase());
        shadowOf(device).setName(hub + "-A1");
        ScanResult advertisement = new ScanResult(device, ScanRecord.parseFromBytes(new byte[]{2, 1, 6}), -50, System.nanoTime());
        for (ScanCallback callback : shadowOf(scanner).getScanCallbacks()) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, advertisement);
        }
        View found = shown(content, hub);
        while (!found.isClickable()) found = (View) found.getParent();
        found.performClick();
        return add;
    }
}
