/*
 * Camera scanning screen that collects a controller's serial number and MAC address from separate
 * barcode reads, asks the presenter to verify the pair, and returns the detected controller to its
 * caller as the activity result. Each scanned value is sorted by length and validators: an 8-digit
 * value fills serialNumber, a 12-character MAC fills macAddress, and other matches are stored as
 * SSID or Wi-Fi password. Once both halves are known, the pair is submitted once, and submission
 * is blocked until showErrorMessage clears macSubmitted. A denied camera permission (request code
 * 2) shows PermissionDeniedFragment, whose listener callbacks this activity implements. Manual
 * entry starts SNMacActivity with code 1001 and passes its OK result on.
 */
package com.prilenia.ui8.addcontroller.qr;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.prilenia.databinding.QrScannerBinding;
import com.prilenia.ui8.addcontroller.manual.SNMacActivity;
import com.prilenia.ui8.addcontroller.qr.permission.PermissionDeniedFragment;
import com.prilenia.ui8.addcontroller.qr.permission.PermissionDeniedListener;
import com.prilenia.ui8.baseviews.BaseActivity;
import com.prilenia.ui8.controllerselection.SelectedControllerStorage;
import com.prilenia.ui8.utils.barcodescanner.BarcodeScanListener;
import com.prilenia.ui8.utils.barcodescanner.BarcodeScanner;
import com.prilenia.util.Logger;
import com.prilenia.utils.addcontroller.DetectedControllerData;
import com.prilenia.utils.addcontroller.InputValidators;
import com.lordemex.android.R;

import java.util.HashMap;
import java.util.Map;

public class QrScanActivity extends BaseActivity<QrScanViewModel> implements QrScanView, BarcodeScanListener, PermissionDeniedListener {
    private QrScannerBinding binding;
    /**
     * Single-element array, so in onRequestPermissionsResult grantResults[0] is the camera result.
     */
    private final String[] CAMERA_PERMISSIONS = {
            Manifest.permission.CAMERA
    };
    private BarcodeScanner barcodeScanner;
    /**
     * Set right after a submit and cleared only in showErrorMessage, so one pair at a time is sent
     * for validation.
     */
    private boolean macSubmitted;
    private String serialNumber;
    private String macAddress;
    /**
     * Maps each serial to the MAC last submitted with it; the MAC is stored as scanned, before
     * formatMac is applied.
     */
    private final Map<String, String> scannedCodes = new HashMap<>();

    private void showPermissionDeniedDialog() {
        PermissionDeniedFragment.newInstance(getString(R.string.ui8_camera_scanning_permission)).show(getSupportFragmentManager(), PermissionDeniedFragment.class.getSimpleName());
    }

    // Remembers the pair and reports whether the same pair was seen before
    private boolean isAlreadyScanned(String serialNumber, String macAddress) {
        // A known serial with a different MAC is not a repeat: its entry is overwritten with the
        // new MAC and false is returned.
        if (scannedCodes.containsKey(serialNumber) && scannedCodes.get(serialNumber).equalsIgnoreCase(macAddress)) {
            return true;
        }
        scannedCodes.put(serialNumber, macAddress);
        return false;
    }

    @Override
    public void onBarcodeScanned(String value) {
        if (value == null) return;

        // Length checks come first, so an 8-digit value such as 12345678 always becomes the serial
        // and never reaches isMiosId. A value that matches no branch is dropped. Each branch
        // overwrites its field, so the latest scan of each kind wins.
        if (value.length() == 8 && InputValidators.isEightDigits(value)){
            serialNumber = value;
        }else if (value.length() == 12 && InputValidators.isMacAddress(value)){
            macAddress = value;
        }else if (InputValidators.isMiosId(value)){
           SelectedControllerStorage.saveSsid(value);
        }else if (InputValidators.isLetterDigitLetter(value)){
            SelectedControllerStorage.saveWifiPassword(value);
        }

        // The two halves may come from two scans in either order. The fields are never cleared, so
        // a later MAC-only scan pairs with the earlier serial.
        if (serialNumber != null && macAddress != null) {
            if (!macSubmitted && !isAlreadyScanned(serialNumber, macAddress)) {
                macAddress = InputValidators.formatMac(macAddress);
                getPresenter().submitControllerMac(serialNumber, macAddress);
                macSubmitted = true;
            }
        }
    }

    @Override
    protected QrScanViewModel createPresenter() {
        // The activity serves both as the presenter's view and as the FragmentActivity it uses to
        // look up strings.
        return new QrScanPresenterImpl(this, this);
    }

    @Override
    public void onControllerDetected(String serialNumber, String macAddress, String controllerType) {
        Intent intent = new Intent();
        // The caller reads the result under the key detectedControllerData.
        intent.putExtra("detectedControllerData", new DetectedControllerData(serialNumber,macAddress,controllerType));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onOpenSettings() {
        // Opens this app's system details page so the user can grant the camera permission there.
        // FLAG_ACTIVITY_NEW_TASK starts it in its own task.
        Intent appSettingsIntent = new Intent();
        appSettingsIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        appSettingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        appSettingsIntent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(appSettingsIntent);
    }

    public void requestCameraPermission() {
        // Only asks when the permission is missing. The answer arrives in
        // onRequestPermissionsResult under code 2.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, CAMERA_PERMISSIONS, 2);
        }
    }

    @Override
    public void showErrorMessage(String errorMsg) {
        Logger.toaster.showError(errorMsg);
        // Lets the next complete scan submit again. A pair already in scannedCodes is still
        // skipped unless its MAC changes.
        macSubmitted = false;
    }

    @Override
    public void openMacEntry() {
        // Code 1001 is matched in onActivityResult. The slide animation is used only when the
        // layout has no bottom navigation.
        startActivityForResult(new Intent(this, SNMacActivity.class), 1001);
        if (!getResources().getBoolean(R.bool.hasBottomNavigation))
            overridePendingTransition(R.anim.anim_from_left, R.anim.anim_to_right);
    }

    @Override
    public void onRationaleRequested() {
        Logger.toaster.showMessage(R.string.ui8_camera_scanning_permission_reason);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // An OK result with data from manual entry is returned unchanged as this screen's own
        // result. A cancel or empty result goes to super, and the screen stays open for scanning.
        if (requestCode == 1001) {
            if (resultCode == RESULT_OK && data != null) {
                setResult(Activity.RESULT_OK, data);
                finish();
            } else super.onActivityResult(requestCode, resultCode, data);
        } else
            super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Reverse of the slide pair used in openMacEntry.
        if (!getResources().getBoolean(R.bool.hasBottomNavigation))
            overridePendingTransition(R.anim.anim_from_right, R.anim.anim_to_left);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_qr_scan_ui8);
        // The scanner is only built here. It starts in onResume, which follows onCreate, or after
        // the camera permission is granted.
        barcodeScanner = new BarcodeScanner(getApplication(), this,this,this,this, binding.previewView, binding.overlay);
        setTitle(getString(R.string.ui8_m_cable));
        binding.setQrViewModel(getPresenter());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 2) {
            // An empty result array is treated as a denial.
            if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if(barcodeScanner!=null)
                    barcodeScanner.start();
            } else {
                timber.log.Timber.e("Permission not granted: results len = " + grantResults.length + " Result code = " + (grantResults.length > 0 ? grantResults[0] : "(empty)"));
                showPermissionDeniedDialog();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Scanning restarts each time the screen returns, for example from the settings page or
        // from manual entry.
        if(barcodeScanner!=null)
            barcodeScanner.start();
    }
}
