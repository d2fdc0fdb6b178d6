/*
 * Shows the hub's network interfaces in a list and routes the user to the right screen for each
 * one. The binding and the list both read from NetworkSettingsViewModel. A tap goes to
 * viewModel.selectNetwork, and the fragment navigates when networkSelected emits. A separate
 * wifiSettingsRequested event opens the network info screen.
 */
package com.prilenia.uipro.settings.network.networks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.prilenia.databinding.NetworkSettingsFragmentBinding
import com.prilenia.ui.fragment.injectable.BaseFragment
import com.lordemex.data.ezlo.hub.nma.models.pojo.Interface
import com.prilenia.uipro.settings.network.networks.viewdata.NetworkItem
import com.lordemex.data.ezlo.hub.nma.models.pojo.InterfaceType
import com.lordemex.data.ezlo.hub.nma.models.pojo.isAccessPoint
import javax.inject.Inject

class NetworkSettingsFragment : BaseFragment() {
    private lateinit var adapter: NetworkListAdapter

    @Inject
    lateinit var viewModelFactory: NetworkSettingsViewModelProvider

    private val viewModel: NetworkSettingsViewModel by viewModels { viewModelFactory }

    private lateinit var binding: NetworkSettingsFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Sets the fragment as lifecycle owner so LiveData expressions in the layout update while
        // the fragment is alive.
        binding = NetworkSettingsFragmentBinding.inflate(layoutInflater).apply {
            this.setLifecycleOwner(this@NetworkSettingsFragment)
            this.setViewModel(this@NetworkSettingsFragment.viewModel)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews must run before observeChanges, because submitInterfaces uses the adapter,
        // which is lateinit.
        initViews()
        observeChanges()
    }

    private fun initViews() {
        adapter = NetworkListAdapter(viewModel.diffCallback) { viewModel.selectNetwork(it) }
        binding.networkList.adapter = adapter
    }

    private fun observeChanges() {
        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // a recreated view does not get duplicates.
        viewModel.interfaceItems.observe(viewLifecycleOwner, this::submitInterfaces)
        viewModel.wifiSettingsRequested.observe(viewLifecycleOwner, this::navigateToNextStep)
        viewModel.networkSelected.observe(viewLifecycleOwner, this::navigateToInterfaceDetail)
    }

    private fun submitInterfaces(list: List<NetworkItem>) {
        adapter.submitList(list)
    }

    /**
     * The Boolean is ignored; any emission, true or false, navigates.
     */
    private fun navigateToNextStep(it: Boolean) {
        findNavController().navigate(NetworkSettingsFragmentDirections.toNetworkInfo())
    }

    private fun navigateToInterfaceDetail(interfaceObj: Interface) {
            // A Wi-Fi interface that is not an access point opens Wi-Fi settings. A Wi-Fi access
            // point, or any non-Wi-Fi type, opens the generic network details.
            val isWifiClient = interfaceObj.type == InterfaceType.WIFI && !interfaceObj.isAccessPoint

            if (isWifiClient) findNavController().navigate(NetworkSettingsFragmentDirections.toWifiSettings(interfaceObj))
            else findNavController().navigate(NetworkSettingsFragmentDirections.toNetworkDetails(interfaceObj))
    }
}
