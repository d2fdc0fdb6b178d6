/*
 * Presents a bottom sheet for picking one voice-assistant account and reports the pick back to its
 * host. newInstance packs the account list and the current selection into the fragment arguments.
 * onViewCreated unpacks them into VoiSelectionViewModel and attaches the hosting
 * DeviceToControlActivity as the StringCallback. A close event from the view model dismisses the
 * sheet, and every dismissal sends the view model's selected assistant to that callback. The host
 * must therefore be a DeviceToControlActivity, and onViewCreated must have run before dismissal.
 */
package com.prilenia.uipro.virtualdevices.voiselection

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.prilenia.databinding.SelectVoiAccountDialogFragmentBinding
import com.prilenia.ui8.dashboard.actions.StringCallback
import com.prilenia.uipro.virtualdevices.devicetocontrol.DeviceToControlActivity
import com.lordemex.android.R
import com.lordemex.data.service.mios.models.cloud.voi.VoiDeviceItem

/**
 * Fragment to select a voice assistant for a virtual device.
 */
class SelectVoiAccountDialogFragment : BottomSheetDialogFragment() {

    private lateinit var viewModel: VoiSelectionViewModel
    private lateinit var binding: SelectVoiAccountDialogFragmentBinding
    /**
     * Assigned in onViewCreated from the host activity; onDismiss depends on it to return the
     * selection.
     */
    lateinit var stringResponseInterface: StringCallback

    companion object {
        fun newInstance(assistantsList: ArrayList<VoiDeviceItem>,
                        selectedVoiName: String): SelectVoiAccountDialogFragment {
            val selectVoiAccountDialogFragment = SelectVoiAccountDialogFragment()
            val arguments = Bundle()
            // These keys must match the ones read back in onViewCreated.
            arguments.putParcelableArrayList("ASSISTANTS_LIST_TAG", assistantsList)
            arguments.putString("SELECTED_ASSISTANT_TAG", selectedVoiName)
            selectVoiAccountDialogFragment.arguments = arguments

            return selectVoiAccountDialogFragment
        }
    }

    private fun dismissOnClose(isClosed: Boolean) {
        dismiss()
    }

    private fun observeChanges() {
        viewModel.isCloseClicked().observe(viewLifecycleOwner) {
            dismissOnClose(it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        dialog?.window?.setBackgroundDrawableResource(R.color.transparent_color)

        viewModel = ViewModelProvider(this).get(VoiSelectionViewModel::class.java)

        binding = DataBindingUtil.inflate(inflater, R.layout.select_voi_account_dialog_fragment,
                container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)

        return binding.root
    }

    override fun onDestroyView() {
        binding.unbind()

        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on any dismissal, whether triggered by the close event or otherwise, so the host
        // always receives the selection current at that moment.
        stringResponseInterface.onNameChanged(viewModel.getSelectedAssistant())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        var assistants = arguments?.getParcelableArrayList<VoiDeviceItem>("ASSISTANTS_LIST_TAG")
        // The amazon_alexa string is returned only when no value is stored under the key;
        // newInstance always stores one.
        var selected = arguments?.getString("SELECTED_ASSISTANT_TAG", getString(
                R.string.amazon_alexa))
        // Both values are nullable because the fragment may have no arguments; the view model is
        // updated only when both are present.
        if (assistants != null && selected != null) {
            viewModel.updateAssistants(assistants, selected)
        }

        // The cast throws ClassCastException unless the host is DeviceToControlActivity, which the
        // assignment requires to be a StringCallback.
        stringResponseInterface = activity as DeviceToControlActivity
        observeChanges()
    }
}
