/*
 * Shows a non-cancelable firmware update dialog whose layout is data-bound to
 * UpdateFirmwareViewModel. newInstance stores the version and URL as fragment arguments, and
 * onCreate reads them back into fields. onCreateView then pushes both into the view model before
 * it registers the observers. Two view model events drive the fragment: a close event dismisses
 * it, and an upgrade-started event opens ControllersListActivity.
 */
package com.prilenia.uipro.dashboard.sections.firmware

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.prilenia.databinding.SectionBinding
import com.prilenia.ui8.controllers.ControllersListActivity
import com.lordemex.android.R
import com.lordemex.data.service.mios.models.firmware.LatestFirmwareRequest

class UpdateFirmwareDialog : DialogFragment() {

    private var firmwareVersion = ""

    private var firmwareUrl: String? = null

    lateinit var binding: SectionBinding

    /**
     * ViewModelProvider keys the instance to this fragment's ViewModelStore, so later get calls
     * return the same view model while that store lives.
     */
    private val viewModel: UpdateFirmwareViewModel by lazy {
        ViewModelProvider(this, UpdateFirmwareViewModelFactory())
            .get(UpdateFirmwareViewModel::class.java)
    }

    /**
     * Called from onCreateView, after the arguments were read in onCreate, so the view model gets
     * real values and not the field defaults. Because the dialog is not cancelable, dismiss in
     * handleCloseRequest is the only shown way it closes.
     */
    private fun configureDialog() {
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent_color)
        setCancelable(false)
        // Initializing view model state.
        viewModel.firmwareVersionText.setValue(firmwareVersion)
        viewModel.setFirmwareUrl(firmwareUrl)
    }

    /**
     * A null or false value, such as the false the view model sets at start, leaves the dialog
     * open.
     */
    private fun handleCloseRequest(shouldCloseDialogFragment: Boolean?) {
        if (shouldCloseDialogFragment != null) {
            if (shouldCloseDialogFragment) dismiss()
        }
    }

    private fun handleUpdateStarted(hasFirmwareUpdateStarted: Boolean?) {
        if (hasFirmwareUpdateStarted == null) return
        // A detached fragment has no context, so the event is dropped instead of starting the
        // activity.
        val ctx = context ?: return
        if (hasFirmwareUpdateStarted) {
            // The dialog does not dismiss itself here and stays open under the started activity.
            startActivity(ControllersListActivity.newIntent(ctx))
        }
    }

    private fun observeChanges() {
        viewModel.closeDialogEvent.observe(this) { handleCloseRequest(it) }
        viewModel.upgradeStarted.observe(this) { handleUpdateStarted(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle takes effect only before the dialog is created, which is why it runs in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.Dialog95)
        // A null version argument, which happens when newInstance got a null response or a
        // response without a version, leaves the field empty; a null URL stays null, so the view
        // model closes the dialog instead of downloading.
        firmwareVersion =
            arguments?.getString(FIRMWARE_VERSION_KEY) ?: ""
        firmwareUrl =
            arguments?.getString(FIRMWARE_URL_KEY)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.dialog_update_firmware,
            container, false
        )
        // Without a lifecycle owner, LiveData bound in the layout would not refresh the views.
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        configureDialog()
        observeChanges()
        return binding.root
    }

    companion object Factory {

        private const val FIRMWARE_VERSION_KEY = "FIRMWARE_VERSION_KEY"

        private const val FIRMWARE_URL_KEY = "FIRMWARE_URL_KEY"

        /**
         * A null response stores null for both keys, which onCreate reads as an empty version and no URL.
         */
        fun newInstance(response: LatestFirmwareRequest.Response?): UpdateFirmwareDialog {
            // For example, a response with version "1.2" and url null yields arguments that
            // onCreate reads as firmwareVersion "1.2" and firmwareUrl null.
            val dialogFragment =
                UpdateFirmwareDialog()
            val args = Bundle()
            args.putString(
                FIRMWARE_VERSION_KEY,
                response?.version
            )
            args.putString(
                FIRMWARE_URL_KEY,
                response?.url
            )
            dialogFragment.arguments = args
            return dialogFragment
        }
    }
}
