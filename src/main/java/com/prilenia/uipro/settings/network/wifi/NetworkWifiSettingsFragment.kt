/*
 * Shows the Wi-Fi settings of the network interface passed in the navigation arguments and turns
 * view-model output into screen actions. onCreate hands that interface to the view model before
 * any view exists. onCreateView binds the layout to the view model, and onViewCreated builds the
 * list adapter and loading dialog before subscribing to the view model's LiveData. List data goes
 * to the adapter, while one-off events open the network-details, manual-join or Wi-Fi-point
 * screens, or the password, error and loading dialogs. A submitted password is passed back to the
 * view model through the PasswordListener callback.
 */
package com.prilenia.uipro.settings.network.wifi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.prilenia.databinding.WifiSettingsFragmentBinding
import com.prilenia.ui.fragment.injectable.BaseFragment
import com.prilenia.ui.common.extensions.toolbar.setupBackTitleBar
import com.prilenia.uipro.settings.network.dialog.MessageDialog
import com.prilenia.uipro.settings.network.dialog.TitledMessageDialog
import com.prilenia.uipro.settings.network.password.NetworkPasswordFragment
import com.lordemex.android.R
import com.lordemex.data.ezlo.hub.nma.models.pojo.Interface
import com.lordemex.data.ezlo.hub.nma.models.pojo.WifiPoint

class NetworkWifiSettingsFragment : BaseFragment(), NetworkPasswordFragment.PasswordListener {
    /**
     * The viewModels delegate reads this factory only on first access, so it must be set before
     * onCreate touches the view model.
     */
    lateinit var viewModelFactory: NetworkWifiSettingsViewModelProperty
    private lateinit var binding: WifiSettingsFragmentBinding
    private lateinit var adapter: NetworkWifiAdapter
    private lateinit var loadingDialog: MessageDialog
    private val viewModel by viewModels<WifiSettingsViewModel> { viewModelFactory }
    private val args by navArgs<NetworkWifiSettingsFragmentArgs>()

    override fun onPasswordSubmitted(password: String) {
        viewModel.connectWithPassword(password)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in onCreate, so the view model already holds the interface before the view is
        // built and observers are attached.
        viewModel.initialize(args.networkInterface)
        // Child screens report back whether the list has to be reloaded
        setFragmentResultListener(
            "operationResult"
        ) { _, bundle ->
            if (bundle.getBoolean("isRefreshNeeded")) {
                viewModel.forgetNetwork()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WifiSettingsFragmentBinding.inflate(layoutInflater)
        // Data-binding expressions can observe LiveData in the view model only when a lifecycle
        // owner is set.
        binding.lifecycleOwner = this
        binding.setWifiViewModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        // The order matters because the observers use the adapter and loading dialog that
        // initViews creates. Observing with viewLifecycleOwner removes them when the view is
        // destroyed.
        observeChanges()
    }

    private fun initViews() {
        binding.toolbar.setupBackTitleBar(
            R.string.ui7_wifi_details,
            { activity?.onBackPressed() }
        )
        // The view model supplies the row callback, so taps are handled there and come back as the
        // events observed in observeChanges.
        adapter = NetworkWifiAdapter(viewModel.wifiItemCallback)
        binding.recyclerView.adapter = adapter
        loadingDialog = MessageDialog.newInstance()
        // Back presses and outside taps cannot close the dialog, so only updateLoadingDialog
        // dismisses it.
        loadingDialog.isCancelable = false
    }

    private fun observeChanges() {
        viewModel.wifiPoints.observe(viewLifecycleOwner) { submitItems(it) }
        viewModel.interfaceEvent.observe(viewLifecycleOwner) { navigateToInterface(it) }
        viewModel.interfaceIdEvent.observe(viewLifecycleOwner) { navigateToSsid(it) }
        viewModel.pointEvent.observe(viewLifecycleOwner) { navigateToWifiPoint(it) }
        viewModel.joinMessageEvent.observe(viewLifecycleOwner) { showPasswordDialog(it) }
        viewModel.isLoading().observe(viewLifecycleOwner) { updateLoadingDialog(it) }
        viewModel.errorDialogEvent.observe(viewLifecycleOwner) { showMessageDialog(it) }
    }

    private fun submitItems(list: List<NetworkWifiSettingViewData>) {
        adapter.submitList(list)
    }

    private fun navigateToInterface(networkInterface: Interface) {
        findNavController().navigate(
            NetworkWifiSettingsFragmentDirections.toNetworkDetailsAction(networkInterface)
        )
    }

    private fun navigateToSsid(ssid: String) {
        findNavController().navigate(
            NetworkWifiSettingsFragmentDirections.toManualJoinAction(ssid)
        )
    }

    /**
     * The destination needs both the interface id held by the view model and the tapped point.
     */
    private fun navigateToWifiPoint(point: WifiPoint) {
        findNavController().navigate(
            NetworkWifiSettingsFragmentDirections.toWifiPointDetailsAction(
                viewModel.interfaceId, point
            )
        )
    }

    private fun showPasswordDialog(ssid: String) {
        NetworkPasswordFragment.newInstance(
            ssid, getString(R.string.ui7_ucase_enter_password)
        ).show(childFragmentManager, NetworkPasswordFragment::class.java.simpleName)
    }

    /**
     * The first and second values of the pair are passed to TitledMessageDialog in that order.
     */
    private fun showMessageDialog(message: Pair<String, String>) {
        TitledMessageDialog.newInstance(
            message.first, message.second
        ).show(childFragmentManager, TitledMessageDialog::class.java.simpleName)
    }

    private fun updateLoadingDialog(isLoading: Boolean) {
        if (isLoading) {
            // showNow commits the dialog immediately, so isAdded is already true when a later
            // false value arrives.
            loadingDialog.showNow(childFragmentManager, MessageDialog::class.java.simpleName)
        } else if (loadingDialog.isAdded) {
            loadingDialog.dismiss()
        }
    }
}
