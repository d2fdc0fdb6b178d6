package com.prilenia.cameras.ezlodoorbell.streaming.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.prilenia.databinding.MoreOptionsDialogBinding
import com.lordemex.android.R

/**
 * Bottom sheet offering options for one recording. newInstance stores the recording id in the
 * arguments, and onViewCreated passes it to the view model and observes its events. A close event
 * dismisses the sheet. A delete result also dismisses it, and first calls the listener from
 * setOnRecordingDeletedListener when the result is true.
 */
class MoreOptionsDialogFragment : BottomSheetDialogFragment() {

    private val viewModel: MoreOptionsDialogViewModel by viewModels()

    /**
     * Kept only in this fragment object, so it stays null unless set on the current instance; a
     * deletion with no listener still dismisses the sheet.
     */
    private var onRecordingDeleted: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Gives the dialog window a transparent background, so only the inflated layout is drawn.
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent_color)
        val binding: MoreOptionsDialogBinding =
            DataBindingUtil.inflate(inflater, R.layout.more_options_dialog_fragment, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getRecordingId throws IllegalArgumentException when the fragment has no recording id in
        // its arguments, for example when it was not built through newInstance.
        viewModel.setRecordingId(getRecordingId(arguments))
        viewModel.isCloseClicked.observe(viewLifecycleOwner) { dismiss() }
        viewModel.isRecordingDeleted.observe(viewLifecycleOwner) { isDeleted ->
            if (isDeleted) {
                onRecordingDeleted?.invoke()
            }
            dismiss()
        }
    }

    fun setOnRecordingDeletedListener(listener: () -> Unit) {
        onRecordingDeleted = listener
    }

    companion object {
        private const val RECORDING_ID = "recording_id"

        fun getRecordingId(bundle: Bundle?): String = bundle
            ?.getString(RECORDING_ID)
            ?: throw IllegalArgumentException("Selected recording is necessary!")

        fun newInstance(selectedRecording: String): MoreOptionsDialogFragment {
            val bundle = Bundle()
            // A String is Serializable, so getString in getRecordingId reads the same value back.
            bundle.putSerializable(RECORDING_ID, selectedRecording)
            val fragmentInstance = MoreOptionsDialogFragment()
            fragmentInstance.arguments = bundle

            return fragmentInstance
        }
    }
}
