/*
 * Drives the connection security step from view model events: showDialog opens or dismisses a
 * leave-wizard confirmation, authRequired refreshes the button label, and deviceKeyEvent opens the
 * QR scanner with the received keys. Back presses never leave directly; they only request the
 * dialog, whose Yes stops the Z-Wave include and starts the add-controller flow. Injection must
 * run before the view model is first read, because the lazy lookup uses the injected factory.
 */
package com.prilenia.uipro.learningmode.connectionsecurity

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.prilenia.appcompat.BaseContractActivity
import com.prilenia.databinding.ConnectionSecurityBinding
import com.prilenia.ui8.adddevice.AddDeviceActivity
import com.prilenia.ui8.di.DependencyProvider
import com.prilenia.uipro.learningmode.qr.ScanQrCodeActivity
import com.lordemex.android.R
import javax.inject.Inject

class ConnectionSecurityActivity : BaseContractActivity() {

    @Inject
    lateinit var viewModelFactory : ConnectionSecurityFactory

    private val viewModelLazy : Lazy<ConnectionSecurityViewModel> = viewModels { viewModelFactory }
    private val viewModel: ConnectionSecurityViewModel
        get() = viewModelLazy.value

    private lateinit var binding : ConnectionSecurityBinding

    private var dialog: AlertDialog? = null

    companion object {

        @JvmStatic
        fun createIntent(context: Context?, modes: Array<String>): Intent {
            return Intent (context, ConnectionSecurityActivity::class.java)
                    .putExtra("MODES_KEY", modes)
        }
    }

    private fun onWizardActiveChanged(show: Boolean) {
        if (show) {
            showLeaveWizardDialog()
        } else {
            dialog?.dismiss()
        }
    }

    /**
     * The flag itself is unused; the label is recomputed from the view model's own state.
     */
    private fun onRefreshRequested(authRequired: Boolean) {
        viewModel.updateButtonLabel()
    }

    private fun onScanQrCodeRequested (keys : Array<String>) {
        startActivity (ScanQrCodeActivity.createIntent (this, keys))
    }

    /**
     * Each call builds a new dialog and overwrites the reference, so only the latest one can be
     * dismissed through it.
     */
    private fun showLeaveWizardDialog() {
        val builder = AlertDialog.Builder(this, R.style.DialogTheme)
                .setMessage (R.string.ui7_leave_opened_wizard)
                .setPositiveButton (R.string.ui7_yes, this::onLeaveConfirmed)
                .setNeutralButton(R.string.ui7_general_ucase_cancel, this::onLeaveCancelled)
                .setOnDismissListener(this::onDialogDismissed)
                .setCancelable(true)

        dialog = builder.create()

        dialog?.show()
    }

    private fun onLeaveConfirmed(dialogInterface: DialogInterface, which: Int) {
        viewModel.requestZWaveProtocol()
        startActivity (AddDeviceActivity.intentForAddControllerFlow(this, true))
    }

    private fun onLeaveCancelled(dialogInterface: DialogInterface, which: Int) {
        viewModel.setShowDialog(false)
    }

    /**
     * The dialog is cancelable, so back or an outside tap also lands here; resetting the flag
     * stops a stale true from reopening the dialog, because LiveData hands its latest value to an
     * observer that attaches again after recreation.
     */
    private fun onDialogDismissed(dialog: DialogInterface) {
        viewModel.setShowDialog(false)
    }

    private fun observeChanges () {
        viewModel.showDialog.observe(this, ::onWizardActiveChanged)
        viewModel.authRequired.observe(this, ::onRefreshRequested)
        viewModel.deviceKeyEvent.observe(this, ::onScanQrCodeRequested)
    }

    override fun onBackPressed() = viewModel.setShowDialog (true)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DependencyProvider.instance.injector.inject (this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_connection_security)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        observeChanges()
        // Runs after the observers are set; a missing extra yields null, which the view model
        // accepts.
        viewModel.setModes (intent.getStringArrayExtra("MODES_KEY"))
    }
}
