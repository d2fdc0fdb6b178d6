/*
 * Shows a Wi-Fi password dialog for one access point, with the access point's SSID as the header
 * title, and passes the typed password to WifiPasswordPresenterImpl. The presenter answers through
 * three navigator methods: goNext restores normal field styling, finish shows a shaking error
 * state, and goBack opens a ChooseDialog whose buttons end the flow. newInstance supplies the
 * arguments that createViewModel and onViewCreated read with !!. showWithListener attaches the
 * Listener that hears how the dialog ended.
 */
package com.prilenia.ui8.adddevice.devicename

import android.content.DialogInterface
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.prilenia.base.views.ChooseDialog
import com.prilenia.presenter.BaseScreenFragment
import com.prilenia.databinding.AddDeviceTextInputBinding
import com.prilenia.fragments.ChoiceCallback
import com.lordemex.android.R
import com.lordemex.data.service.mios.models.controller.AccessPoint

class WifiPasswordDialog : BaseScreenFragment<DeviceNameView>(), DeviceNameNavigator, ChoiceCallback {
    lateinit var binding: AddDeviceTextInputBinding
    private val clickHandler = DeviceNameHeader()
    private var chooseDialog: ChooseDialog? = null
    private var listener: Listener? = null

    override fun createViewModel(): DeviceNameView {
        // The access point is required: newInstance always stores it, and a fragment created
        // without it throws here.
        val accessPoint = arguments?.getParcelable<AccessPoint>(Factory.ARG_ACCESS)!!
        // A missing verification code falls back to an empty string instead of failing.
        val verificationCode = arguments?.getString(Factory.ARG_CODE) ?: ""
        return WifiPasswordPresenterImpl(accessPoint, verificationCode, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog95)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_password_wifi, container, false)
        // The layout's formState variable receives the presenter and textField receives the header
        // holder, so the presenter must already exist when the view is inflated.
        binding.setFormState(presenter)
        binding.setTextField(clickHandler)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val accessPoint = arguments?.getParcelable<AccessPoint>(Factory.ARG_ACCESS)!!
        // The header title is read from the same access point argument that was used to build the
        // presenter.
        clickHandler.title.set(accessPoint.ssid)
    }

    override fun goBack() {
        // A prompt left from an earlier call is dismissed first, so a second success does not
        // stack two prompts.
        chooseDialog?.dismiss()

        activity?.let { activity ->
            val dialog = ChooseDialog(activity)
            var title = R.string.ui7_general_ucase_please_wait
            var message = R.string.ui8_message_camera_check_password

            // The wizard-kit argument picks the texts: "1048" replaces both title and message,
            // "1050" replaces only the message, and any other value or a missing argument keeps
            // the defaults set above.
            when (arguments?.getString(Factory.ARG_WIZARD_KIT)) {
                "1048" -> {
                    title = R.string.ui7_vc1200_please_wait
                    message = R.string.ui8_message_vc1200_check_password
                }
                "1050" -> message = R.string.ui7_vcam1102_check_your_led
                else -> {
                }
            }
            // Outside touches are ignored, so the prompt ends only through its buttons or a
            // cancel.
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
            dialog.setNoButtonText(activity.getString(R.string.ui7_general_ucase_retry))
            dialog.setYesButtonText(activity.getString(R.string.ui7_next))
            // This fragment is the ChoiceCallback, so Retry comes back as chooseNo and Next as
            // chooseYes, both with index 0.
            dialog.setupValues(this, 0, activity.getString(title), activity.getString(message))
            chooseDialog = dialog
        }
    }

    override fun isDialogShowing(): Boolean {
        return chooseDialog?.isShowing ?: false
    }

    override fun goNext() {
        // Clears any error left by finish and restores the default icon and bottom-line tint.
        binding.textInputLayout.error = null
        binding.textInput.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(requireActivity(), R.drawable.user_et), null, null, null)
        binding.textInput.background.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.edit_text_default_bottom_line), PorterDuff.Mode.SRC_IN)
    }

    override fun finish() {
        binding.textInput.clearFocus()
        // A non-null error puts the layout into its error state, and the single space keeps the
        // visible message blank.
        binding.textInputLayout.error = " "
        binding.textInput.setCompoundDrawablesRelativeWithIntrinsicBounds(
                ContextCompat.getDrawable(requireActivity(), R.drawable.password_error_et),
                null,
                null,
                null
        )
        binding.textInputLayout.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_shake))
    }

    /**
     * Dismisses even after state has been saved, then reports onCancelled if a listener is set.
     */
    fun cancelAndDismiss() {
        dismissAllowingStateLoss()
        listener?.onCancelled()
    }

    override fun chooseNo(index: Int) {
        // Retry closes both the prompt and this dialog and reports onCancelled.
        chooseDialog?.dismiss()
        cancelAndDismiss()
    }

    override fun chooseYes(index: Int) {
        chooseDialog?.dismiss()
        // Next closes the prompt, and closeView then reports onClosed.
        closeView()
    }

    fun closeView() {
        // The listener hears onClosed before dismiss runs.
        listener?.onClosed()
        dismiss()
    }

    override fun onCancel(dialog: DialogInterface) {
        // Android calls onCancel only when the user cancels the dialog, so the dismiss calls in
        // cancelAndDismiss and closeView never reach onDialogDismissed.
        super.onCancel(dialog)
        listener?.onDialogDismissed()
    }

    fun showWithListener(
        manager: FragmentManager,
        tag: String?,
        listener: Listener
    ) {
        // The add is committed even after state has been saved. The listener is kept only in a
        // field, not in the arguments, so an instance recreated by the system has none.
        manager.beginTransaction().run {
            add(this@WifiPasswordDialog, tag)
            commitAllowingStateLoss()
        }
        this.listener = listener
    }

    companion object Factory {

        private const val ARG_ACCESS = "accessPoint"
        private const val ARG_CODE = "VERIFICATION_CODE"
        private const val ARG_WIZARD_KIT = "WIZARD_KIT"

        fun newInstance(
                accessPointItem: AccessPoint,
                verificationValue: String,
                wizardKit: String?
        ) = WifiPasswordDialog().apply {
            val bundle = Bundle()
            bundle.putParcelable(ARG_ACCESS, accessPointItem)
            bundle.putString(ARG_CODE, verificationValue)
            // The kit is stored only when it is given, and without it goBack uses the default
            // texts.
            wizardKit?.let {
                bundle.putString(ARG_WIZARD_KIT, wizardKit)
            }
            arguments = bundle
        }
    }

    /**
     * Each way the dialog can end has its own callback: onDialogDismissed for a user cancel,
     * onCancelled for Retry and onClosed for Next.
     */
    interface Listener {
        fun onDialogDismissed()
        fun onCancelled()
        fun onClosed()
    }
}
