/*
 * Shows the settings of one network interface, passed in navigation arguments, as a list fed from
 * the view model. onViewCreated hands the interface to the view model first, then builds the
 * toolbar and list, then subscribes to the view model's LiveData. Item lists go to the adapter,
 * and each event stream opens a matching editor screen through generated navigation directions. A
 * successful refresh result or a close request leaves the screen. The view model is built by an
 * injected factory, so viewModelFactory must be set before viewModel is first read.
 */
package com.prilenia.uipro.settings.network.details.interfaceDetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.prilenia.databinding.NetworkDetailsBinding
import com.prilenia.ui.fragment.injectable.BaseFragment
import com.prilenia.ui.common.extensions.toolbar.setupToolbar
import com.prilenia.uipro.settings.network.ap.selection.data.AccessPointSettingSelectionType
import com.prilenia.uipro.settings.network.ap.selection.data.Channel
import com.prilenia.uipro.settings.network.interfacesettings.SettingViewData
import com.prilenia.uipro.settings.network.interfacesettings.SettingsAdapter
import com.lordemex.data.ezlo.hub.nma.models.pojo.EncryptionType
import com.lordemex.data.ezlo.hub.nma.models.pojo.Interface
import javax.inject.Inject
import timber.log.Timber

class NetworkDetailsFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: NetworkDetailsViewModelFactory


    /**
     * Lazy: the factory lambda runs only on first access, so viewModelFactory must already be
     * injected by then.
     */
    private val viewModel: NetworkInterfaceDetailsViewModel by viewModels { viewModelFactory }
    private val args: NetworkDetailsFragmentArgs by navArgs()
    private lateinit var binding : NetworkDetailsBinding
    private lateinit var networkDetailsAdapter: SettingsAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = NetworkDetailsBinding.inflate(layoutInflater)
        // Lets LiveData expressions in the layout update while this fragment is alive.
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come first so the view model holds the interface before its title is read and its
        // LiveData is observed.
        viewModel.setNetworkInterface(args.networkInterface)
        initViews()
        observeChanges()
    }

    private fun initViews() {
        val toolbar = binding.toolbar
        toolbar.setupToolbar(viewModel.getTitle(), { activity?.onBackPressed() })

        networkDetailsAdapter = SettingsAdapter(viewModel.diffCallback)
        binding.interfaceList.run {
            adapter = networkDetailsAdapter
            // With no item animator, updated rows change without animation when a new list is
            // submitted.
            itemAnimator = null
        }
    }

    private fun observeChanges() {
        // Observers use viewLifecycleOwner, so they are removed when the view is destroyed even if
        // the fragment survives.
        viewModel.items.observe(viewLifecycleOwner, ::submitAdapterList)
        viewModel.refreshResult.observe(viewLifecycleOwner, ::handleOperationResult)
        viewModel.textEvent.observe(viewLifecycleOwner, ::navigateToInterfaceName)
        viewModel.interfaceEvent.observe(viewLifecycleOwner, ::navigateToInterface)
        viewModel.encryptionEvent.observe(viewLifecycleOwner, ::navigateToEncryptionType)
        viewModel.channelEvent.observe(viewLifecycleOwner, ::navigateToChannelSelection)
        viewModel.passwordEvent.observe(viewLifecycleOwner, ::navigateToInterfaceList)
        viewModel.getCloseView().observe(viewLifecycleOwner, ::closeOnRequest)
    }

    private fun submitAdapterList(list: List<SettingViewData>) {
        networkDetailsAdapter.submitList(list)
    }

    /**
     * True posts isRefreshNeeded under the operationResult key before going back, so the previous
     * screen can receive it; false only logs and the screen stays open.
     */
    private fun handleOperationResult(result: Boolean) {
        if(result) {
            setFragmentResult("operationResult", bundleOf("isRefreshNeeded" to true))
            requireActivity().onBackPressed()
        }else {
            Timber.e("observeChanges: Operation Failed!")
        }
    }

    private fun navigateToInterfaceName(name: String) {
        // Passes both the interface and its current name to the name editor.
        val action = NetworkDetailsFragmentDirections.actionToAccessPointName(args.networkInterface, name)
        findNavController().navigate(action)
    }

    private fun navigateToInterface(item: Interface) {
        val action = NetworkDetailsFragmentDirections.actionToAccessPointPinCode(item)
        findNavController().navigate(action)
    }

    private fun navigateToEncryptionType(item: EncryptionType) {
        val action =
            NetworkDetailsFragmentDirections.actionToAccessPointSelection(AccessPointSettingSelectionType.ENCRYPTION)
        // The current encryption type travels as an extra argument set on the action.
        action.setEncryption(item)
        findNavController().navigate(action)
    }

    private fun navigateToChannelSelection(item: Channel) {
        val action =
            NetworkDetailsFragmentDirections.actionToAccessPointSelection(AccessPointSettingSelectionType.CHANNEL)
        action.setChannel(item)
        findNavController().navigate(action)
    }

    /**
     * The Boolean is ignored, so any emission opens the password screen.
     */
    private fun navigateToInterfaceList(item: Boolean) {
        val action =
            NetworkDetailsFragmentDirections.actionToAccessPointPassword()
        findNavController().navigate(action)
    }

    /**
     * Any emission closes the screen, whether true or false.
     */
    private fun closeOnRequest(item: Boolean) {
        activity?.onBackPressed()
    }

    companion object
}
