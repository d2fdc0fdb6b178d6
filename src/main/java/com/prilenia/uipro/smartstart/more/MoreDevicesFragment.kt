package com.prilenia.uipro.smartstart.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.prilenia.base.views.ChooseDialog
import com.prilenia.databinding.MoreDevicesFragmentBinding
import com.prilenia.fragments.ChoiceCallback
import com.prilenia.ui.fragment.injectable.BaseFragment
import com.prilenia.uipro.smartstart.finish.DeviceReadyActivity
import com.lordemex.android.R
import javax.inject.Inject

/**
 * The Smart Start devices added in this session. Each scan that finds a device comes back here
 * with it; from here the user adds another, looks at a device's info, removes one, or finishes.
 * The list lives in the activity's view model, so it outlives the scans in between.
 */
class MoreDevicesFragment : BaseFragment(), ChoiceCallback {

    @Inject
    lateinit var viewModelProvider: SmartStartMoreViewModelProvider
    private val viewModel by activityViewModels<SmartStartMoreViewModel> { viewModelProvider }

    private val args by navArgs<MoreDevicesFragmentArgs>()

    private lateinit var binding: MoreDevicesFragmentBinding
    private val adapter = MoreDevicesAdapter()
    private var pendingDeviceAdded = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MoreDevicesFragmentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        binding.setPresenter(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.devicesList.adapter = adapter
        // The device this screen was opened with joins the list once, not again on recreation.
        if (savedInstanceState == null && !pendingDeviceAdded) {
            viewModel.addPendingDevice(args.data)
            pendingDeviceAdded = true
        }

        viewModel.items.observe(viewLifecycleOwner) { adapter.setItems(it) }
        viewModel.addDeviceEvent.observe(viewLifecycleOwner) {
            findNavController().navigate(MoreDevicesFragmentDirections.moreDevicesToScan())
        }
        viewModel.deviceInfoEvent.observe(viewLifecycleOwner) {
            findNavController().navigate(MoreDevicesFragmentDirections.moreDevicesToDeviceInfo(it))
        }
        viewModel.selectedDevice.observe(viewLifecycleOwner) { if (it != null) showRemoveDialog() }
        viewModel.devicesReadyEvent.observe(viewLifecycleOwner) {
            startActivity(DeviceReadyActivity.createIntent(context, it))
            activity?.finish()
        }
    }

    private fun showRemoveDialog() {
        ChooseDialog(context).apply {
            show()
            setNoButtonText(getString(R.string.ui7_general_ucase_cancel))
            setYesButtonText(getString(R.string.ui8_smart_start_remove))
            setupValues(
                this@MoreDevicesFragment, 0, getString(R.string.ui8_smart_start_remove_device),
                getString(R.string.ui8_smart_start_remove_device_description)
            )
        }
    }

    override fun chooseYes(choice: Int) {
        viewModel.selectedDevice.value?.let { viewModel.removeProvisioning(it) }
        viewModel.selectDevice(null)
    }

    override fun chooseNo(choice: Int) {
        viewModel.selectDevice(null)
    }
}
