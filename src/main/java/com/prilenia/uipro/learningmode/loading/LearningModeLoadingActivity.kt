/*
 * Runs the learning-mode waiting screen: it injects its factory, binds the layout to
 * LearningModeLoadingViewModel, marks learning as started and then reacts to that model's LiveData
 * streams. Back presses and the model's leave, start, progress and error flags come back here as
 * dialogs, a clipboard copy or a jump to DeviceDiscoveryActivity. The model owns all state, so the
 * dialogs only mirror its flags, and their buttons either write the flag back or finish the
 * activity.
 */
package com.prilenia.uipro.learningmode.loading

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.prilenia.base.views.AlertMessageDialog
import com.prilenia.appcompat.BaseContractActivity
import com.prilenia.databinding.LoadingBinding
import com.prilenia.ui8.di.DependencyProvider
import com.prilenia.uipro.learningmode.devicediscovery.DeviceDiscoveryActivity
import com.prilenia.util.Logger
import com.lordemex.android.R
import javax.inject.Inject
import kotlin.jvm.JvmStatic

class LearningModeLoadingActivity : BaseContractActivity() {

    companion object IntentFactory {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, LearningModeLoadingActivity::class.java)
        }
    }

    @Inject
    lateinit var viewModelFactory: LoadingViewModelFactory

    private lateinit var binding: LoadingBinding

    private var loadingDialog: AlertMessageDialog? = null
    private var leaveDialog: AlertDialog? = null

    private fun showTroubleDialog() {

        // Confirming and dismissing both finish the activity, so closing this dialog in any way
        // leaves the screen.
        loadingDialog = AlertMessageDialog(this, true).apply {
            show()
            setTitleMessageAndOk(getString(R.string.ui8_trouble_finalizing_setup),
                    getString(R.string.ui8_trouble_finalizing_setup_description),
                    getString(R.string.kRetry))

            setConfirmListener { finish() }
            setOnDismissListener { finish() }
        }
    }

    private fun showLeaveWizardDialog() {
        leaveDialog = AlertDialog.Builder(this, R.style.DialogTheme)
                .setMessage(R.string.ui7_leave_opened_wizard)
                .setPositiveButton(R.string.ui7_yes) { _, _ ->
                    viewModel.startZWaveWizard()
                    finish()
                }
                .setNeutralButton(R.string.ui7_general_ucase_cancel) { _, _ ->viewModel.setLeaveRequested(false) }
                .setOnDismissListener { viewModel.setLeaveRequested(false) }
                .setCancelable(true)
                .create()
        leaveDialog?.show()
    }

    private fun handleLeaveDialogVisibility(visible: Boolean) {
        if (visible) {
            showLeaveWizardDialog()
        } else leaveDialog?.dismiss()
    }

    private fun handleLoadingDialogVisibility(visible: Boolean) {
        if (visible) {
            showTroubleDialog()
        } else loadingDialog?.dismiss()
    }

    /**
     * Runs on every startRequested value but copies only on true, taking the current keyText.
     */
    private fun copyCodeToClipboard(copy: Boolean) {
        if (copy) {
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText(getString(R.string.ui8_code_copied), viewModel.keyText.value.toString())
            clipboard.setPrimaryClip(clip)

            Logger.toaster.show(getString(R.string.ui8_code_copied))
        }
    }

    private fun startDeviceDiscovery(p: Pair<Int, Int>) {
        // Each progress emission opens a new discovery screen with the device count, the current
        // index and every device collected so far.
        val intent = DeviceDiscoveryActivity.createIntent(this, p.first, p.second, viewModel.devicesAdded)
        startActivity(intent)
    }

    /**
     * Resolved lazily, so viewModelFactory must already be injected before the first access during
     * onCreate.
     */
    private val viewModel: LearningModeLoadingViewModel by viewModels { viewModelFactory }

    override fun onBackPressed() {
        // Does not call super, so Back never closes the screen directly; it only asks the model to
        // show the leave dialog.
        viewModel.setLeaveRequested(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to come before super.onCreate and before the view model is first used, or
        // the lateinit factory is unset.
        DependencyProvider.instance.injector.inject(this)
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_learning_mode_loading)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)

        viewModel.onLearnStarted()
        observeChanges()
    }

    /**
     * LiveData hands each new observer its latest value, so a recreated activity can reopen a
     * dialog, copy again or relaunch discovery from a stored value.
     */
    private fun observeChanges() {
        viewModel.leaveRequested.observe(this, Observer { handleLeaveDialogVisibility(it) })
        viewModel.startRequested.observe(this, Observer { copyCodeToClipboard(it) })
        viewModel.progress.observe(this, Observer { startDeviceDiscovery(it) })
        viewModel.learnError.observe(this, Observer { handleLoadingDialogVisibility(it) })
    }
}
