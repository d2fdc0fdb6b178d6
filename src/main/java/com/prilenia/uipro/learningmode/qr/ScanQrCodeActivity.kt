/*
 * Runs a camera QR scanner for the learning-mode wizard and routes its results through
 * ScanQrCodeViewModel. onCreate injects the factory, binds the layout, passes the optional public
 * DSK array to the view model, subscribes to its events and builds the BarcodeScanner. The scanner
 * starts on each resume once camera permission is granted. A denied request shows a dialog that
 * can open the app's settings. Scanned codes go to the view model, and its events open the DSK
 * code or including-controller screen, or show an error dialog. Back presses only raise a flag in
 * the view model, which shows a leave-wizard dialog.
 */
package com.prilenia.uipro.learningmode.qr

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.prilenia.base.views.AlertMessageDialog
import com.prilenia.appcompat.BaseContractActivity
import com.prilenia.databinding.ActivityScanQrCodeBinding
import com.prilenia.ui8.addcontroller.qr.permission.PermissionDeniedFragment
import com.prilenia.ui8.addcontroller.qr.permission.PermissionDeniedListener
import com.prilenia.ui8.adddevice.AddDeviceActivity
import com.prilenia.ui8.di.DependencyProvider
import com.prilenia.ui8.utils.barcodescanner.BarcodeScanListener
import com.prilenia.ui8.utils.barcodescanner.BarcodeScanner
import com.prilenia.uipro.learningmode.dskcode.DskCodeActivity
import com.prilenia.uipro.learningmode.includingcontroller.IncludingControllerActivity
import com.prilenia.util.Toaster
import com.lordemex.android.R
import javax.inject.Inject
import kotlin.jvm.JvmStatic

class ScanQrCodeActivity : BaseContractActivity(), PermissionDeniedListener, BarcodeScanListener {

    @Inject
    lateinit var viewModelFactory: ScanQrCodeViewModelFactory

    private lateinit var binding: ActivityScanQrCodeBinding
    /**
     * Lazy delegate, so viewModelFactory must be injected before first access; onCreate injects it
     * before binding.setViewModel reads this.
     */
    private val viewModel: ScanQrCodeViewModel by viewModels { viewModelFactory }
    private val permissions: Array<String> = arrayOf(Manifest.permission.CAMERA)
    /**
     * Matched in onRequestPermissionsResult; results for any other request code go to super.
     */
    private val permissionRequestCode = 2
    private var barcodeScanner: BarcodeScanner? = null
    private var permissionDialog: PermissionDeniedFragment? = null
    private var cannotIdentifyDialog: AlertMessageDialog? = null
    private var leaveDialog: AlertDialog? = null

    companion object {
        private const val DSK_KEY: String = "DSK_KEY"

        @JvmStatic
        fun createIntent(context: Context, publicDsk: Array<String>): Intent {
            return Intent(context, ScanQrCodeActivity::class.java).apply {
                putExtra(DSK_KEY, publicDsk)
            }
        }
    }

    /**
     * Null scan results are dropped, so the view model only ever receives non-null codes.
     */
    override fun onBarcodeScanned(code: String?) {
        code?.let {
            viewModel.onBarcodeScanned(it)
        }
    }

    /**
     * Opens the system details page for this package, where the user can grant camera access by
     * hand; onResume rechecks the permission on return.
     */
    override fun onOpenSettings() {
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            data = Uri.fromParts("package", packageName, null)
            startActivity(this)
        }
    }

    /**
     * Asks only when the permission is not yet granted; the answer arrives in
     * onRequestPermissionsResult.
     */
    fun requestCameraPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
            != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(this, permissions, permissionRequestCode)
        }
    }

    override fun onRationaleRequested() {
        Toaster.show(R.string.ui8_camera_scanning_permission_reason)
    }

    /**
     * Back does not finish the activity; it sets the scan trigger to true, and the observer turns
     * that into the leave dialog.
     */
    override fun onBackPressed() {
        viewModel.setScanTriggered(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DependencyProvider.instance.injector.inject(this)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_scan_qr_code)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)

        intent.getStringArrayExtra(DSK_KEY)?.let {
            viewModel.setPublicDskCode(it)
        }

        observeChanges()

        // The activity itself is passed four times, together with the preview and overlay views
        // from the binding.
        barcodeScanner = BarcodeScanner(
            application,
            this,
            this,
            this,
            this,
            binding.previewView,
            binding.graphicOverlay
        )
    }

    override fun onPause() {
        super.onPause()
        // Dropped on pause; onResume checks the permission again rather than leaving the old
        // dialog up.
        permissionDialog?.dismiss()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            // Only CAMERA is requested, so index 0 decides; an empty result array, as when the
            // request is interrupted, counts as a denial.
            permissionRequestCode -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                barcodeScanner?.start()
            } else {
                showCameraPermissionDialog()
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onResume() {
        super.onResume()
        // Starts the scanner on every resume once access is granted, including after returning
        // from the settings page.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
            == PackageManager.PERMISSION_GRANTED
        ) {
            barcodeScanner?.start()
        }
    }

    private fun showCameraPermissionDialog() {
        val alertMessage = getString(R.string.ui8_camera_scanning_permission)
        // Kept so onPause can dismiss it.
        permissionDialog = PermissionDeniedFragment.newInstance(alertMessage).apply {
            show(supportFragmentManager, PermissionDeniedFragment::class.java.simpleName)
        }
    }

    private fun observeChanges() {
        // true shows the leave dialog and false dismisses any open one; see onWizardLeaveChanged.
        viewModel.scanTriggerEvent.observe(this) {
            onWizardLeaveChanged(it)
        }
        viewModel.submitEvent.observe(this) {
            openDskCode(it)
        }
        viewModel.successEvent.observe(this) {
            openIncludingController(it)
        }
        viewModel.errorMessage.observe(this) {
            onCannotIdentify(it)
        }
    }

    private fun showLeaveDialog() {
        // Yes opens the add-controller flow. The dismiss listener runs on every dismissal,
        // including after either button, and resets the trigger to false, so the next back press
        // raises it again.
        leaveDialog = AlertDialog.Builder(this, R.style.DialogTheme)
            .setMessage(R.string.ui7_leave_opened_wizard)
            .setPositiveButton(R.string.ui7_yes) { dialog, which ->
                openAddDevice(dialog, which)
            }
            .setNeutralButton(R.string.ui7_general_ucase_cancel) { dialog, which ->
                cancelLeave(dialog, which)
            }
            .setOnDismissListener { dialog ->
                onLeaveDismissed(dialog)
            }
            .setCancelable(true)
            .create().also {
                it.show()
            }
    }

    private fun openAddDevice(dialog: DialogInterface, which: Int) {
        startActivity(AddDeviceActivity.intentForAddControllerFlow(this, true))
    }

    private fun cancelLeave(dialog: DialogInterface, which: Int) {
        viewModel.setScanTriggered(false)
    }

    private fun onLeaveDismissed(dialog: DialogInterface) {
        viewModel.setScanTriggered(false)
    }

    private fun onWizardLeaveChanged(leave: Boolean) {
        when (leave) {
            true -> showLeaveDialog()
            else -> leaveDialog?.dismiss()
        }
    }

    /**
     * The event value is ignored; any emission opens the DSK code screen.
     */
    private fun openDskCode(valid: Boolean?) {
        startActivity(DskCodeActivity.createIntent(this))
    }

    private fun openIncludingController(success: Boolean?) {
        startActivity(IncludingControllerActivity.createIntent(this))
    }

    private fun onCannotIdentify(cannot: Boolean?) {
        showCannotIdentifyDialog()
    }

    private fun showCannotIdentifyDialog() {
        // Stops a second dialog from stacking when the view model reports another unidentified
        // code while one is showing.
        if (cannotIdentifyDialog?.isShowing == true) return
        cannotIdentifyDialog = AlertMessageDialog(this).apply {
            show()
            setTitleMessageAndOk(
                getString(R.string.ui8_cannot_identify_device),
                getString(R.string.ui8_please_scan_the_right_qr_code),
                getString(R.string.ui8_scan_qr_code)
            )
            // Confirming only closes the dialog, leaving the scanner screen in place for another
            // attempt.
            setConfirmListener {
                dismissCannotIdentifyDialog()
            }
        }
    }

    private fun dismissCannotIdentifyDialog() {
        cannotIdentifyDialog?.dismiss()
    }
}
