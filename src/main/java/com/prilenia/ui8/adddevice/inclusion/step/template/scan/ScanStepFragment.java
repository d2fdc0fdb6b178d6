/*
 * Runs a camera barcode scan for a TxId and hands the confirmed value to a parent fragment.
 * onCreateView builds the BarcodeScanner on the layout's preview and overlay views, and onResume
 * or a granted camera permission starts it. Each scan reaches onBarcodeScanned and goes to the
 * presenter. It comes back as showTxIdConfirm, whose dialog either passes the edited text to
 * onConfirmed or restarts the scanner. The options menu's add action opens the same dialog, with
 * empty text, through the presenter.
 */
package com.prilenia.ui8.adddevice.inclusion.step.template.scan;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.prilenia.presenter.BaseFragment;
import com.prilenia.core.viewmodel.FragmentUtils;
import com.prilenia.databinding.ItemAddDeviceStepTemplate9ScannerBinding;
import com.prilenia.ui8.utils.barcodescanner.BarcodeScanListener;
import com.prilenia.ui8.utils.barcodescanner.BarcodeScanner;
import com.lordemex.android.R;

import rx.functions.Action0;
import rx.functions.Action1;

public class ScanStepFragment extends BaseFragment<ScanStepPresenter> implements ScanStepView, BarcodeScanListener
{
    /**
     * Null until onCreateView runs, so every start or restart below checks it first.
     */
    private BarcodeScanner barcodeScanner;

    public void requestCameraPermission() {
        // Request code 2 must match the check in onRequestPermissionsResult, which starts the
        // scanner when the permission is granted.
        this.requestPermissions(new String[] { Manifest.permission.CAMERA }, 2);
    }

    @Override
    protected ScanStepPresenter createViewModel() {
        return new ScanStepPresenterImpl(this);
    }

    @Override
    public void showTxIdConfirm(String scannedTx, Action1<String> onClick, Action0 onReScan) {
        Context context = this.getContext();
        if(context == null)
            return;
        EditText edit = new EditText(this.getContext());
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the text field fills the
        // dialog's width.
        edit.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        edit.setText(scannedTx);
        // The dialog is not cancelable, so it closes only through Next, which passes the possibly
        // edited text, or through Rescan.
        new AlertDialog.Builder(context)
                .setTitle(R.string.ui7_tx_id)
                .setView(edit)
                .setCancelable(false)
                .setPositiveButton(R.string.ui7_next , (dialog1, which) -> onClick.call(edit.getText().toString()))
                .setNegativeButton(R.string.ui7_rescan , (dialog1, which) -> onReScan.call())
                .show();
    }

    @Override
    public void onBarcodeScanned(String txId) {
        // Null scans are dropped here, and the presenter also drops empty ones and throttles the
        // rest.
        if(txId != null)
            getViewModel().onTxIdScanned(txId);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without this call the fragment's menu, and so the add-manually action, would not be
        // shown.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_add_manually, menu);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle bundle) {
        ItemAddDeviceStepTemplate9ScannerBinding binding = DataBindingUtil.inflate(layoutInflater,R.layout.item_add_device_step_template9_scanner, container, false);
        barcodeScanner = new BarcodeScanner(getActivity().getApplication(), this.getContext(), this, this, this, binding.previewView, binding.overlay);
        return binding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.action_add) {
            getViewModel().onAddManually();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode != 2)
            return;
        // The scanner starts only when the first permission was granted.
        if(grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && barcodeScanner != null) {
            barcodeScanner.start();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts scanning each time the fragment resumes, once onCreateView has built the
        // scanner.
        if(barcodeScanner != null)
            barcodeScanner.start();
    }

    @Override
    public void onConfirmed(String scannedTx) {
        // Delivers the confirmed TxId to the nearest ScanResultListener found above this fragment,
        // such as ButtonStepHostFragment.
        FragmentUtils.findParent(this, ScanResultListener.class).onScanResult(scannedTx);
    }

    @Override
    public void restartScanner() {
        // Reached from the dialog's Rescan button through the callback the presenter passes.
        if(barcodeScanner != null)
            barcodeScanner.restart();
    }

    //region nested types
    public interface ScanResultListener {
        /**
         * Receives the TxId the user confirmed in the dialog, whether it was scanned or typed.
         */
        void onScanResult(String scannedTx);
    }
    //endregion nested types
}
