/*
 * Shows a bottom sheet bound to BluetoothFirmwareUpdateViewModel and passes it the serial and MAC
 * that Factory.create stored in the arguments. The view model is created lazily through
 * BleHubDetailsViewModelFactory on its first access, which is when onCreateView binds it to the
 * layout. onViewCreated then feeds it the arguments and watches its close and error streams.
 */
package com.prilenia.blehubdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.prilenia.databinding.DeviceCardBinding
import com.prilenia.ui.common.mvvm.extensions.observeError
import com.prilenia.util.Logger
import com.lordemex.android.R

class BleHubDetailsDialogFragment : BottomSheetDialogFragment() {

    private val viewModel: BluetoothFirmwareUpdateViewModel by viewModels { BleHubDetailsViewModelFactory() }
    private lateinit var binding: DeviceCardBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        dialog?.window?.setBackgroundDrawableResource(com.lordemex.android.R.color.transparent_color)
        binding = DataBindingUtil.inflate(inflater, R.layout.advanced_ble_hub_details_dialog_fragment, container, false)
        // This is the first read of viewModel, so the factory creates it here.
        binding.setItem(viewModel)
        return binding.root
    }

    override fun onDestroyView() {
        this.binding.unbind()
        dialog?.dismiss()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These keys must match the ones written in create; a null controllerMac makes getString
        // return null, and then setControllerMac is never called.
        arguments?.getString("KEY_IN_CONTROLLER_SERIAL")?.let {
            viewModel.setPkDevice(it)
        }

        arguments?.getString("KEY_IN_CONTROLLER_MAC")?.let {
            viewModel.setControllerMac(it)
        }

        observeChanges()
    }

    private fun observeChanges() {
        // Both observers use the fragment itself as lifecycle owner rather than
        // viewLifecycleOwner.
        this.viewModel.isCloseClicked().observe(this@BleHubDetailsDialogFragment, Observer {
            dismiss()
        })
        // Errors are only logged, and the sheet stays open.
        this.viewModel.error().observeError(this) {
            Logger.e(it)
        }
    }

    companion object Factory {
        fun create(pkDevice: String, controllerMac: String?): BleHubDetailsDialogFragment {
            return BleHubDetailsDialogFragment().also {
                val bundle = Bundle()
                bundle.putString("KEY_IN_CONTROLLER_SERIAL", pkDevice)
                bundle.putString("KEY_IN_CONTROLLER_MAC", controllerMac)
                it.arguments = bundle
            }
        }
    }

}
