package com.prilenia.ui8.mvvm.presentation.feature.add_controller.ble_wizard.add_ble;

import static org.junit.Assert.assertEquals;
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
import android.location.LocationManager;

import com.lordemex.data.application.Injection;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.application.HomeAutomationApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Adding an Atom over Bluetooth: the phone's Bluetooth scan (Robolectric's Bluetooth stands in for
 * the radio) finds a new hub advertising "serial-suffix"; the hub picked from the list is assigned
 * to the signed-in account on the stand-in cloud and becomes the selected hub.
 * A view-model test: no screen of this build reaches the BLE wizard. Its only way in is the
 * connection type picker's Plug Hub row with connection choice on (SelectConnectionTypeFragment,
 * ConnectionType.CHOOSE, then BleControllerSetupTypeFragment), and FeatureFlags.isConnectionChoiceEnabled
 * is false here, so the Plug Hub takes the Wi-Fi wizard (AddAtomOverWifiTest).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomeAutomationApplication.class)
public class AddBleViewModelTest {

    private StandInHub stand;
    private String hub;
    private BluetoothAdapter radio;

    @Before
    public void setUp() throws Exception {
        stand = new StandInHub().signIn("rhea", "Secret-37");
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

    @Test
    public void aFoundHubIsAssignedToTheAccount() throws Exception {
        AddBleViewModel ble = new AddBleViewModel(RuntimeEnvironment.getApplication());
        ble.startDiscovery();
        BluetoothLeScanner scanner = radio.getBluetoothLeScanner();
        assertTrue(Until.idle(() -> !shadowOf(scanner).getScanCallbacks().isEmpty()));

        BluetoothDevice device = radio.getRemoteDevice(stand.server.macOf(hub).toUpperCase());
        shadowOf(device).setName(hub + "-A1");
        ScanResult advertisement = new ScanResult(device, ScanRecord.parseFromBytes(new byte[]{2, 1, 6}), -50, System.nanoTime());
        for (ScanCallback callback : shadowOf(scanner).getScanCallbacks()) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, advertisement);
        }
        assertTrue(Until.idle(() -> ble.getControllers().getValue() != null && ble.getControllers().getValue().size() == 1));
        assertEquals(hub, ble.getControllers().getValue().get(0).getSerial());

        ble.pairController(ble.getControllers().getValue().get(0));

        assertTrue(Until.idle(() -> ble.getSelectedController().getValue() != null));
        assertTrue(Injection.provideAccounts().getLastAccount().getCredentialsService().getControllers().toBlocking().first()
                .stream().anyMatch(c -> hub.equals(c.pKDevice)));
    }
}
