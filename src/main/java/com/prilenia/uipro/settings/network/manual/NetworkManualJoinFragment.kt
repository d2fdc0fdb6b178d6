/*
 * Binds the manual-join layout to ManualNetworkViewModel and forwards every edit of the name and
 * password fields to it. The view model drives navigation through its events: asking for
 * encryption opens the access point selection screen, errors show in a titled dialog, and a close
 * request goes back.
 */
package com.prilenia.uipro.settings.network.manual

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.prilenia.databinding.NetworkManualJoinBinding
import com.prilenia.ui.fragment.injectable.BaseFragment
import com.prilenia.uipro.settings.network.ap.selection.SelectedEncryptionViewModel
import com.prilenia.uipro.settings.network.dialog.TitledMessageDialog
import com.lordemex.android.R
import javax.inject.Inject

/**
 * Joins a Wi-Fi network by name: network name, password and encryption typed or picked here, then
 * connect. The encryption picker reports its choice through the activity's
 * SelectedEncryptionViewModel, read again whenever this screen comes back.
 */
class NetworkManualJoinFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: NetworkManualJoinViewModelDelegate
    /**
     * Scoped to this fragment and built by the injected factory, so viewModelFactory must be set
     * before onCreateView first reads viewModel.
     */
    private val viewModel by viewModels<ManualNetworkViewModel> { viewModelFactory }
    private val selectedEncryption: SelectedEncryptionViewModel by activityViewModels()

    private val args by navArgs<NetworkManualJoinFragmentArgs>()

    private lateinit var binding: NetworkManualJoinBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = NetworkManualJoinBinding.inflate(inflater)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every onViewCreated, so returning from the picker hands the activity-scoped
        // selection in again.
        viewModel.initInterface(args.interfaceId, selectedEncryption.selectedEncryption)

        binding.toolbar.titleText.setText(R.string.ui7_join_to)
        binding.toolbar.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        // Fires after each change, passing the field's current Editable.
        binding.ssidInput.doAfterTextChanged { viewModel.setSsid(it) }
        binding.passwordInput.doAfterTextChanged { viewModel.setPassword(it) }

        viewModel.encryptionTypeEvent.observe(viewLifecycleOwner) {
            // The event's value is passed on as the argument of the selection screen.
            findNavController().navigate(NetworkManualJoinFragmentDirections.toAccessPointSelection(it))
        }
        viewModel.errorMessageEvent.observe(viewLifecycleOwner) {
            // The pair's first value is the dialog title and the second its message.
            TitledMessageDialog.newInstance(it.first, it.second)
                .show(childFragmentManager, TitledMessageDialog::class.java.simpleName)
        }
        viewModel.getCloseView().observe(viewLifecycleOwner) { activity?.onBackPressed() }
    }
}
