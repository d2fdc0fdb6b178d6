/*
 * Wizard step that holds a camera form with IP address, username, password and RTSP URL.
 * createViewModel builds a CameraFormPresenter when a WizardCallbackHub is found, and showStep
 * builds the form state once and binds it with the presenter. The presenter drives the screen
 * through CameraFormView and StatusView calls. hideProgress opens the URL-detection dialog with
 * this fragment as its listener. showMessage writes the detected URL into the form, and
 * getCameraForm reads the four fields back.
 */
package com.prilenia.ui8.adddevice.camera.form

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.prilenia.core.viewmodel.FragmentUtils
import com.prilenia.databinding.SelectDeviceBinding
import com.prilenia.devices.activities.cameraAdvancedSettings.credentials.CameraInfo
import com.prilenia.ui8.adddevice.camera.advanced.DetectUrlDialogFragment
import com.prilenia.ui8.adddevice.camera.advanced.StatusView
import com.prilenia.ui8.adddevice.inclusion.WizardCallbackHub
import com.prilenia.ui8.adddevice.inclusion.step.BaseStepFragment
import com.prilenia.ui8.adddevice.wizard.contract.BaseStepItem
import com.prilenia.ui8.adddevice.wizard.parent.WizardStepItemFactory
import com.lordemex.android.R

class CameraUrlStepFragment : BaseStepFragment<CameraFormActions>(), CameraFormView, StatusView {
    /**
     * A single info dialog is reused for every error message.
     */
    private var dialog: Dialog? = null
    private var formState: CameraFormState? = null

    private lateinit var binding: SelectDeviceBinding

    private var detectUrlDialog: DetectUrlDialogFragment? = null

    override fun showError(stringId: Int) {
        context?.apply {
            // The first call creates the dialog. Later calls dismiss it and show the same instance
            // again.
            if (dialog == null) {
                dialog = Dialog(this)
                dialog?.apply {
                    setContentView(R.layout.dialog_simple_info)
                    window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                }
            } else dialog?.dismiss()
            // The text is set after showing. The layout must contain a TextView with the id
            // messageTV, or the cast fails.
            dialog?.show()
            (dialog?.findViewById<View>(R.id.messageTV) as TextView).text =
                    this@CameraUrlStepFragment.resources.getString(stringId)
        }
    }

    override fun hideProgress() {
        // An earlier detection dialog that is still visible is dismissed first. A new instance is
        // then created on every call.
        detectUrlDialog?.apply {
            if (isVisible) dismissAllowingStateLoss()
        }

        // Back press and outside taps do not close it. Only the view model's close or found events
        // do.
        detectUrlDialog = DetectUrlDialogFragment().also { it.isCancelable = false }
        // This fragment is passed as the StatusView, so a detected URL comes back through
        // showMessage.
        detectUrlDialog?.show(childFragmentManager, TAG, this)
    }

    override fun showStep(baseStepItem: BaseStepItem) {
        // With no activity attached, nothing is built or bound.
        if (activity != null) {
            // The step state is built once and then kept. If presenter is null, the cast of null
            // to the non-null CameraFormState throws.
            formState = formState ?: presenter?.let { WizardStepItemFactory.createStep(requireActivity(), baseStepItem, it) } as CameraFormState
            binding.setViewModel(formState)
            binding.setActions(presenter)
        }
    }

    /**
     * Returns null when no WizardCallbackHub is found in the parent chain or the context.
     */
    override fun createViewModel(): CameraFormActions? {
        return FragmentUtils.findParentOrContext(this, WizardCallbackHub::class.java, false)?.let {
            CameraFormPresenter(this, it, stepItem)
        }
    }

    /**
     * This does nothing until showStep has built formState.
     */
    override fun setSaveEnabled(isEnabled: Boolean) {
        formState?.apply {
            progressVisible?.set(isEnabled)
        }
    }

    /**
     * A null URL is ignored. Otherwise the rtspUrl observable is updated and the bound layout
     * shows it.
     */
    override fun showMessage(cameraUrl: String?) {
        cameraUrl?.apply {
            formState?.rtspUrl?.set(cameraUrl)
        }
    }

    /**
     * Every field is null if formState has not been built yet.
     */
    override fun getCameraForm(): CameraInfo = CameraInfo(
            formState?.ipAddress?.get(),
            formState?.username?.get(),
            formState?.password?.get(),
            formState?.rtspUrl?.get()
    )

    override fun updateCountdown(minutes: Int, seconds: Int) {

    }

    /**
     * binding is lateinit and must be inflated here before showStep uses it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.item_add_device_step_template60, container, false)
        return binding.root
    }

    companion object {
        private const val TAG = "DetectUrlDialogFragment"

        fun newInstance(stepItem: BaseStepItem): CameraUrlStepFragment {
            val zwaveStepFragment = CameraUrlStepFragment()
            zwaveStepFragment.arguments = createArguments(stepItem)
            return zwaveStepFragment
        }
    }
}
