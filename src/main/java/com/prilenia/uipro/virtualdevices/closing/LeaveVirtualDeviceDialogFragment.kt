/*
 * Builds the leave-editing bottom sheet from CloseViewModelTwo and a data-bound layout, then
 * routes the view model's two events either to dismissing the sheet or to finishing the host
 * activity. Unlike the delete sheet, it sends no answer back to the host and does not cast it, so
 * any activity can show it.
 */
package com.prilenia.uipro.virtualdevices.closing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.prilenia.databinding.LeaveVirtualDeviceEditingDialogFragmentBinding
import com.lordemex.android.R

/**
 * Bottom sheet shown when leaving virtual device editing: close dismisses it, confirm finishes the
 * activity.
 */
class LeaveVirtualDeviceDialogFragment : BottomSheetDialogFragment() {

    private lateinit var viewModel: CloseViewModelTwo
    private lateinit var binding: LeaveVirtualDeviceEditingDialogFragmentBinding

    /**
     * The closed value is ignored, so any close emission dismisses the sheet.
     */
    private fun dismissOnClose(closed: Boolean) {
        dismiss()
    }

    /**
     * The confirmed value is ignored; any emission finishes the activity, and nothing happens if
     * the fragment is detached.
     */
    private fun navigateBack(confirmed: Boolean) {
        activity?.finish()
    }

    private fun observeChanges() {
        viewModel.isCloseClicked.observe(viewLifecycleOwner) {
            dismissOnClose(it)
        }
        viewModel.showEvent.observe(viewLifecycleOwner) {
            navigateBack(it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Makes the dialog window background transparent, so only the inflated layout supplies the
        // sheet's background.
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent_color)
        // ViewModelProvider(this) scopes the view model to this fragment, so each sheet instance
        // gets its own events.
        viewModel = ViewModelProvider(this).get(CloseViewModelTwo::class.java)
        binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.leave_virtual_device_editing_dialog_fragment, container, false) as LeaveVirtualDeviceEditingDialogFragmentBinding
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        return binding.root
    }

    /**
     * Unbinding before super stops the binding from observing the view model once the view is
     * gone.
     */
    override fun onDestroyView() {
        binding.unbind()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeChanges()
    }

    companion object {
        fun newInstance() = LeaveVirtualDeviceDialogFragment()
    }
}
