/*
 * Shows a dialog for one voice assistant device that the user cannot cancel. newInstance puts the
 * device id and name into the arguments, and onViewCreated passes them to
 * VoiceAssistantDetailsViewModel, which fills the bound texts. The dialog then watches three
 * LiveData events from the view model. A redirect link starts VoiceAssistantEnrollmentActivity, a
 * close event dismisses the dialog, and a successful removal calls refresh on the RefreshCallback
 * found in onAttach.
 */
package com.prilenia.ui8.voiceassistants.details

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.prilenia.databinding.DialogVoiceAssistantDetailsBinding
import com.prilenia.fragments.RefreshCallback
import com.prilenia.core.viewmodel.FragmentUtils
import com.prilenia.ui8.dialog.BaseDialogFragment
import com.prilenia.ui8.voiceassistants.voienrollment.VoiceAssistantEnrollmentActivity
import com.lordemex.android.BR
import com.lordemex.android.R

class VoiceAssistantDetailsDialog : BaseDialogFragment() {

    private val viewModel by viewModels<VoiceAssistantDetailsViewModel> { NmaViewModelFactory() }
    private var refreshCallback: RefreshCallback? = null
    private var deviceName = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Uses the first RefreshCallback it finds, checking the host context, then the target
        // fragment, then the parent fragment. If none of them implements it, refreshCallback stays
        // null and a removal refreshes nothing.
        refreshCallback = (this.context as? RefreshCallback)
                ?: targetFragment as? RefreshCallback
                ?: parentFragment as? RefreshCallback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentUtils.inflateBinding<DialogVoiceAssistantDetailsBinding>(inflater, R.layout.dialog_voice_assistant_details, null, BR.viewModel, viewModel)
        // Back presses and outside taps do not dismiss the dialog, so it closes through the view
        // model's events.
        isCancelable = false
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialogTheme)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the name argument is missing, deviceName stays empty, and the view model treats that
        // as a non-Amazon assistant.
        arguments?.getString("DEVICE_NAME_KEY")?.let { deviceName = it }
        viewModel.setDevice(arguments?.getString("DEVICE_ID_KEY"), deviceName)
        observeChanges()
    }

    private fun observeChanges() {
        with(viewModel) {
            redirectLinkEvent.observe(viewLifecycleOwner) { link -> launchEnrollment(link) }
            closeEvent.observe(viewLifecycleOwner) { dismissDialog() }
            removalSucceeded.observe(viewLifecycleOwner) { refreshCallback?.refresh() }
        }
    }

    private fun launchEnrollment(link: String) {
        // The dialog is dismissed before the enrollment activity starts, and the activity gets the
        // device name read from the arguments.
        dialog?.dismiss()
        startActivity(VoiceAssistantEnrollmentActivity.createIntent(context, deviceName, link, false))
    }


    fun dismissDialog() {
        dialog?.dismiss()
    }

    companion object {
        @JvmStatic
        fun newInstance(deviceId: String, deviceName: String): VoiceAssistantDetailsDialog {
            return VoiceAssistantDetailsDialog()
                    .apply {
                        // These keys must match the ones read back in onViewCreated.
                        arguments = bundleOf("DEVICE_ID_KEY" to deviceId, "DEVICE_NAME_KEY" to deviceName)
                    }
        }
    }
}
