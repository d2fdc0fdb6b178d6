/*
 * Shows the connection security step of Smart Start inclusion and routes the outcomes of
 * SmartStartViewModel to the next screen. The navigation argument's data holder is handed to the
 * view model, which the layout also binds as its security controller. After that, the fragment
 * only reacts to events: provisioning opens the more-devices destination, a device info event
 * opens device info, and a devices-ready event replaces this activity with DeviceReadyActivity.
 * Errors are only logged.
 */
package com.prilenia.uipro.smartstart.security

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.prilenia.databinding.ConnectionSecurityFragmentBinding
import com.prilenia.ui.common.extensions.toolbar.bindTitle
import com.prilenia.ui.fragment.injectable.BaseFragment
import com.prilenia.uipro.smartstart.common.SmartStartDataHolder
import com.prilenia.uipro.smartstart.finish.DeviceReadyActivity
import com.prilenia.uipro.smartstart.finish.DevicesReadyData
import com.prilenia.uipro.smartstart.info.DeviceInfoData
import com.prilenia.util.Logger
import com.lordemex.android.R
import javax.inject.Inject

class ConnectionSecurityFragment : BaseFragment() {

    /**
     * The factory lambda is read only on first access, so the lateinit factory declared below must
     * be set by then.
     */
    private val viewModel by viewModels<SmartStartViewModel> { viewModelFactory }
    private val args by navArgs<ConnectionSecurityFragmentArgs>()

    @Inject
    lateinit var viewModelFactory: ConnectionSecurityViewModelFactory

    private lateinit var binding: ConnectionSecurityFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = ConnectionSecurityFragmentBinding.inflate(inflater)
        binding.lifecycleOwner = this
        binding.setSecurityController(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.apply {
            // The holder from the navigation arguments is applied before the observers are
            // attached.
            applyDataHolder(args.data)
            initViews()
            observeViewModel()
        }
    }

    private fun observeViewModel() {
        viewModel.provisionedEvent.observe(viewLifecycleOwner, ::navigateToConnectionInfo)
        viewModel.deviceInfoEvent.observe(viewLifecycleOwner, ::navigateToDeviceInfo)
        viewModel.devicesReadyEvent.observe(viewLifecycleOwner, ::onDevicesReady)
        // Errors are written to the log only, and nothing is shown to the user.
        viewModel.error().observe(viewLifecycleOwner, ::onErrorMessage)
    }

    private fun initViews() {
        binding.infoView.bindTitle(R.string.ui8_connection_security_title) {
            // The toolbar back action pops to the previous destination rather than finishing the
            // activity.
            findNavController().navigateUp()
        }
    }

    private fun navigateToConnectionInfo(holder: SmartStartDataHolder) {
        findNavController().navigate(
            ConnectionSecurityFragmentDirections.toMoreDevices(
                holder
            )
        )
    }

    private fun navigateToDeviceInfo(holder: DeviceInfoData) {
        findNavController().navigate(
            ConnectionSecurityFragmentDirections.toDeviceInfo(
                holder
            )
        )
    }

    private fun onErrorMessage(error: String) {
        Logger.e(error)
    }

    private fun onDevicesReady(dataReady: DevicesReadyData) {
        // Finishing before the new activity starts keeps this flow out of the back stack, so going
        // back from the ready screen does not return here.
        requireActivity().finish()
        startActivity(DeviceReadyActivity.createIntent(context, dataReady))
    }
}
