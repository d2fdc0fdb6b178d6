/*
 * Shows the progress screen while a controller is being included and turns view-model LiveData
 * into dialogs and navigation. Back presses only ask the view model to show the leave dialog, and
 * the observer on leaveDialogVisible then shows or dismisses it, so that state lives in the view
 * model. A timeout or inclusion error closes the leave dialog and shows one error dialog, whose
 * dismissal opens AddControllerActivity. Device-added and authentication-mode events each start
 * their own follow-up screen.
 */
package com.prilenia.uipro.learningmode.includingcontroller

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.prilenia.base.views.AlertMessageDialog
import com.prilenia.appcompat.BaseContractActivity
import com.prilenia.databinding.ActivityIncludingControllerBinding
import com.prilenia.ui8.adddevice.AddDeviceActivity
import com.prilenia.ui8.di.DependencyProvider
import com.prilenia.uipro.learningmode.addcontroller.AddControllerActivity
import com.prilenia.uipro.learningmode.connectionsecurity.ConnectionSecurityActivity
import com.prilenia.uipro.learningmode.setupdevice.SetupSecondaryDeviceActivity
import com.lordemex.android.R
import javax.inject.Inject

class IncludingControllerActivity : BaseContractActivity() {

    private lateinit var binding: ActivityIncludingControllerBinding

    private val viewModel: IncludingControllerViewModel by viewModels { viewModelFactory }
    @Inject lateinit var viewModelFactory: IncludingControllerViewModelFactory

    /**
     * Kept so a second error dialog is not stacked while one is showing.
     */
    private var errorDialog: AlertMessageDialog? = null
    /**
     * Kept so the observer and the error path can close the current leave dialog.
     */
    private var leaveDialog: AlertDialog? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DependencyProvider.instance.injector.inject(this)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_including_controller)
        binding.lifecycleOwner = this
        binding.setController(viewModel)

        observeChanges()
    }

    /**
     * Back never finishes this screen directly; the true value reaches the observer in
     * observeChanges, which builds and shows the dialog.
     */
    override fun onBackPressed() {
        viewModel.setLeaveDialogVisible(true)
    }


    /**
     * Each true value builds a fresh dialog and replaces the stored reference.
     */
    private fun showLeaveConfirmation() {
        leaveDialog = AlertDialog.Builder(this, R.style.DialogTheme)
            .setMessage(R.string.ui7_leave_opened_wizard)
                .setPositiveButton(R.string.ui7_yes) { _, _ ->
                    viewModel.startZWaveInclusion()
                    // The yes path first calls the view model's startZWaveInclusion, which stops
                    // the Z-Wave include, and then opens the add-device flow.
                    startActivity(AddDeviceActivity.intentForAddControllerFlow(this, true))
                }
                .setNeutralButton(R.string.ui7_general_ucase_cancel) { _, _ ->
                    viewModel.setLeaveDialogVisible(false)
                }
                .setOnDismissListener { viewModel.setLeaveDialogVisible(false) }
                .setCancelable(true)
                .create()

        leaveDialog?.show()
    }

    private fun showConnectionError() {
        // Dismissing here also fires the leave dialog's dismiss listener, which posts false to the
        // view model.
        leaveDialog?.dismiss()

        // A timeout arriving while the error dialog is still showing is ignored, so at most one is
        // visible at a time.
        if (errorDialog == null || errorDialog?.isShowing == false) {
            errorDialog = AlertMessageDialog(this).apply {
                show()
                setTitleMessageAndOk(
                    getString(R.string.ui8_including_controller_error),
                    getString(R.string.ui8_connection_issues_error),
                    getString(R.string.ui7_general_ucase_retry)
                )
                setConfirmListener { errorDialog?.dismiss() }
                // Retry and plain dismissal both lead to AddControllerActivity. Retry only
                // dismisses the dialog, so this listener starts that screen once.
                setOnDismissListener { navigateToAddController() }
            }
        }
    }

    private fun navigateToAddController() {
        errorDialog?.dismiss()
        // Reached from the error dialog's dismiss listener, so both retry and a plain dismissal
        // lead here.
        startActivity(AddControllerActivity.newIntent(this, true))
    }

    private fun observeChanges() {
        viewModel.leaveDialogVisible.observe(this) {
            // False dismisses any open leave dialog, which is how cancel and a dismissal close it.
            if (it)
                showLeaveConfirmation()
            else leaveDialog?.dismiss()
        }

        viewModel.timeoutEvent.observe(this) {
            // Only true values show the error; the view model posts true both on its timer and on
            // an include error event.
            if (it)
                showConnectionError()
        }

        // Each posted device starts a new setup screen carrying that device.
        viewModel.deviceAddedEvent.observe(this) { detectedDevice ->
            startActivity(SetupSecondaryDeviceActivity.createIntent(this, detectedDevice))
        }

        // The posted authentication modes are passed unchanged to the connection-security screen.
        viewModel.authModes.observe(this) { modes ->
            startActivity(ConnectionSecurityActivity.createIntent(this, modes))
        }
    }

    companion object {

        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, IncludingControllerActivity::class.java)
        }
    }
}
