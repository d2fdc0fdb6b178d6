/*
 * Shows a bottom sheet that asks whether to delete a virtual device and reports the answer to the
 * hosting NewVirtualDeviceActivity through BooleanCallback. Its own CloseViewModel emits two
 * events. A close click just dismisses the sheet, while showEvent passes its value to the callback
 * and then dismisses. The view model, binding and callback are all set up during view creation,
 * and the binding is released when the view is destroyed.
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
import com.prilenia.databinding.VirtualDeviceBinding
import com.prilenia.ui8.dashboard.actions.BooleanCallback
import com.prilenia.uipro.virtualdevices.newvirtualdevice.NewVirtualDeviceActivity
import com.lordemex.android.R

class DeleteVirtualDeviceDialogFragment : BottomSheetDialogFragment() {

    private lateinit var viewModel: CloseViewModel
    private lateinit var binding: VirtualDeviceBinding

    lateinit var booleanResponseInterface: BooleanCallback

    private fun dismissOnClose(closed: Boolean) {
        dismiss()
    }

    private fun onConfirmDelete(confirmed: Boolean) {
        // The host receives the value before the sheet is dismissed.
        booleanResponseInterface.onStateChanged(confirmed)
        dismiss()
    }

    private fun observeChanges() {
        viewModel.isCloseClicked.observe(viewLifecycleOwner) {
            dismissOnClose(it)
        }
        viewModel.showEvent.observe(viewLifecycleOwner) {
            onConfirmDelete(it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent_color)
        viewModel = ViewModelProvider(this).get(CloseViewModel::class.java)
        // The cast requires this layout's generated binding to be a VirtualDeviceBinding,
        // otherwise it throws ClassCastException.
        binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.delete_virtual_device_dialog_fragment, container, false) as VirtualDeviceBinding
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onDestroyView() {
        binding.unbind()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeChanges()
        // The observers registered just above receive values only once the view lifecycle starts,
        // which is after this method returns, so the callback is assigned first. The host must be
        // a NewVirtualDeviceActivity, or this cast throws.
        booleanResponseInterface = activity as NewVirtualDeviceActivity
    }

    companion object {
        fun newInstance() = DeleteVirtualDeviceDialogFragment()
    }
}
