/*
 * Runs the Smart Start scanning screen. Codes arriving through the ScanCodeListener callback go to
 * ScanViewModel.scanCode, and the fragment reacts only by observing the view model's LiveData. A
 * found device opens the setup destination, a restart event opens manual code entry, and wizard
 * parameters launch AddDeviceActivity and close this activity. The error text and the loading flag
 * each drive a dialog. Each dialog's dismiss listener writes a reset value back to the view model,
 * and that value comes back through the same observer as a dismiss.
 */
package com.prilenia.uipro.smartstart.scan

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.prilenia.base.views.ChooseDialog
import com.prilenia.base.views.AlertMessageDialog
import com.prilenia.fragments.ChoiceCallback
import com.prilenia.databinding.ScanFragmentBinding
import com.prilenia.ui.fragment.injectable.BaseFragment
import com.prilenia.uipro.scancode.ScanCodeFragment
import com.prilenia.ui8.adddevice.AddDeviceActivity
import com.prilenia.ui8.adddevice.WizardParameters
import com.prilenia.ui.common.utils.extensions.observeEvent
import com.prilenia.ui.common.extensions.toolbar.bindTitle
import com.lordemex.android.R
import javax.inject.Inject

class ScanFragment : BaseFragment(), ScanCodeFragment.ScanCodeListener, ChoiceCallback {

    @Inject
    lateinit var viewModelFactory: ScanViewModelFactory

    /**
     * The factory lambda runs lazily, so the lateinit factory must be set before the view model is
     * first read in onCreateView. The owner lambda scopes the view model to this fragment.
     */
    private val viewModel by viewModels<ScanViewModel>({ this }, { viewModelFactory })

    private lateinit var binding: ScanFragmentBinding
    private var errorDialog: AlertMessageDialog? = null
    private var deviceFoundDialog: ChooseDialog? = null

    override fun onCodeScanned(code: String) {
        viewModel.scanCode(code)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = ScanFragmentBinding.inflate(inflater)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        observeViewModel()
    }

    private fun initViews() {
        binding.included.bindTitle(R.string.ui8_zwave_smart_start_devices) {
            activity?.finish()
            // The left-to-right exit animation is applied only on layouts whose resource flag says
            // they have bottom navigation.
            if (resources.getBoolean(R.bool.hasBottomNavigation)) {
                activity?.overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
            }
        }
        // Posts a null device. The deviceFoundEvent observer below skips null payloads, so this
        // value never triggers navigation.
        viewModel.postDeviceFound(null)
    }

    private fun observeViewModel() {
        // The Unit payload is ignored, and any restart event leads to the manual code destination.
        viewModel.restartScanEvent.observe(viewLifecycleOwner, ::navigateToNextStep)
        viewModel.deviceFoundEvent.observeEvent(viewLifecycleOwner) { deviceFoundData ->
            deviceFoundData?.let {
                // The generated direction is nullable here, so navigation happens only when it is
                // non-null.
                ScanFragmentDirections.actionToSetupDevice(deviceFoundData)
                    ?.let { directions -> findNavController().navigate(directions) }
            }
        }
        viewModel.errorMessage.observe(viewLifecycleOwner, ::showErrorDialogOrDismiss)
        viewModel.loading.observe(viewLifecycleOwner, ::onDeviceFoundChanged)
        viewModel.wizardParams.observeEvent(viewLifecycleOwner) {
            // The pair carries the wizard parameters first and the step index second.
            startAddDeviceActivity(it.first, it.second)
            activity?.finish()
        }
    }

    private fun navigateToNextStep(unit: Unit) {
        findNavController().navigate(ScanFragmentDirections.actionToManualCode())
    }

    /**
     * The pair is the title and the message. An empty title means "no error", which is what
     * onErrorDialogDismissed posts, so that reset arrives here and only dismisses.
     */
    private fun showErrorDialogOrDismiss(error: Pair<String, String>) {
        if (error.first.isNotEmpty()) {
            showErrorDialog(error)
        } else {
            errorDialog?.dismiss()
        }
    }

    private fun onDeviceFoundChanged(deviceFound: Boolean) {
        if (deviceFound) {
            showDeviceFoundDialog()
        } else {
            deviceFoundDialog?.dismiss()
        }
    }

    // A new dialog is only opened when none is currently showing.
    private fun showErrorDialog(error: Pair<String, String>) {
        if (errorDialog == null || errorDialog?.isShowing == false) {
            errorDialog = AlertMessageDialog(context)
            errorDialog?.show()
            errorDialog?.setTitleMessageAndOk(
                error.first,
                error.second,
                getString(R.string.ui8_scan_qr_code)
            )
            // Clearing the error on dismiss means a later re-delivery of errorMessage holds an
            // empty title and does not reopen the dialog.
            errorDialog?.setOnDismissListener(::onErrorDialogDismissed)
        }
    }

    private fun onErrorDialogDismissed(dialog: DialogInterface) {
        viewModel.postError("", "")
    }

    private fun showDeviceFoundDialog() {
        deviceFoundDialog = ChooseDialog(context).apply {
            show()
            setNoButtonText(getString(R.string.ui8_scan_qr_code))
            setYesButtonText(getString(R.string.ui8_include_this_device))
            // Passing this fragment as the callback with choice 0 routes the two buttons to
            // chooseYes and chooseNo below.
            setupValues(
                this@ScanFragment, 0, getString(R.string.ui8_smart_start_detected_s2),
                getString(R.string.ui8_smart_start_continue_including_or_scan_another)
            )
            // Any dismissal resets loading to false. Through the loading observer, that calls
            // dismiss on this dialog again.
            setOnDismissListener { onDeviceFoundDialogDismissed(it) }
        }
        deviceFoundDialog?.show()
    }

    private fun onDeviceFoundDialogDismissed(dialog: DialogInterface) {
        viewModel.setLoading(false)
    }

    override fun chooseNo(choice: Int) {
        // Declining only clears the loading flag, which closes the dialog so the user can scan
        // another code.
        viewModel.setLoading(false)
    }

    override fun chooseYes(choice: Int) {
        // Accepting asks the view model for wizard steps. The result comes back through the
        // wizardParams observer, which starts AddDeviceActivity.
        viewModel.loadWizardSteps()
    }

    private fun startAddDeviceActivity(wizardParameters: WizardParameters, step: Int) {
        activity?.let { AddDeviceActivity.startWithWizard(it, wizardParameters, step) }
    }
}
