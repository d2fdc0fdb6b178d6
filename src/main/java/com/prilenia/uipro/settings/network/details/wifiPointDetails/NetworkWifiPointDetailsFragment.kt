/*
 * Shows the details of one Wi-Fi point and lets the user join it with a password. onViewCreated
 * first hands the navigation arguments to the view model, then builds the toolbar, list adapter
 * and loading dialog, then observes the view model's LiveData. The row list, password prompt,
 * loading state, error dialog and close signal all come from the view model. A submitted password
 * comes back through onPasswordSubmitted and goes to connectWithPassword.
 */
package com.prilenia.uipro.settings.network.details.wifiPointDetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.prilenia.databinding.WifiPointDetailsBinding
import com.prilenia.ui.fragment.injectable.BaseFragment
import com.prilenia.ui.common.extensions.toolbar.setupToolbar
import com.prilenia.uipro.settings.network.dialog.MessageDialog
import com.prilenia.uipro.settings.network.dialog.TitledMessageDialog
import com.prilenia.uipro.settings.network.interfacesettings.SettingViewData
import com.prilenia.uipro.settings.network.interfacesettings.SettingsAdapter
import com.prilenia.uipro.settings.network.password.NetworkPasswordFragment
import com.lordemex.android.R
import javax.inject.Inject

class NetworkWifiPointDetailsFragment : BaseFragment(), NetworkPasswordFragment.PasswordListener {
    @Inject
    lateinit var viewModelFactory: WifiPointDetailsViewModelDelegate

    private lateinit var binding: WifiPointDetailsBinding
    /**
     * The view model is created on first access using the injected factory, so viewModelFactory
     * must already be set by then.
     */
    private val viewModel: NetworkWifiPointDetailsViewModel by viewModels { viewModelFactory }

    private lateinit var networkDetailsAdapter: SettingsAdapter
    private val args: NetworkWifiPointDetailsFragmentArgs by navArgs()
    private lateinit var loadingDialog: MessageDialog

    private fun showInfoDialog(info: Pair<String, String>) {
        TitledMessageDialog.newInstance(info.first, info.second)
            .show(childFragmentManager, TitledMessageDialog::class.java.simpleName)
    }

    private fun initViews() {
        binding.toolbar.setupToolbar(
            viewModel.wifiSsid,
            {
                activity?.onBackPressed()
            }
        )

        networkDetailsAdapter = SettingsAdapter(viewModel.diffCallback)
        binding.recyclerView.adapter = networkDetailsAdapter
        // Without an item animator, each submitted list updates rows without change animations.
        binding.recyclerView.itemAnimator = null

        loadingDialog = MessageDialog.newInstance()
        // Back presses and outside taps cannot close the loading dialog, so it is dismissed only
        // by updateLoadingDialog.
        loadingDialog.isCancelable = false
    }

    private fun submitDetails(list: List<SettingViewData>) {
        networkDetailsAdapter.submitList(list)
    }

    private fun observeChanges() {
        viewModel.detailItems.observe(viewLifecycleOwner, ::submitDetails)
        viewModel.connectMessage.observe(viewLifecycleOwner, ::showPasswordDialog)
        // Any emission navigates back, whatever its value, because closeOnClose ignores its
        // argument.
        viewModel.getCloseView().observe(viewLifecycleOwner, ::closeOnClose)
        viewModel.isLoading().observe(viewLifecycleOwner, ::updateLoadingDialog)
        viewModel.errorDialogEvent.observe(viewLifecycleOwner, ::showInfoDialog)
    }

    private fun showPasswordDialog(message: String) {
        val passwordFragment =
            NetworkPasswordFragment.newInstance(message, getString(R.string.ui7_ucase_enter_password))
        passwordFragment.show(
            childFragmentManager,
            NetworkPasswordFragment::class.java.simpleName
        )
    }

    private fun closeOnClose(close: Boolean?) {
        activity?.onBackPressed()
    }

    private fun updateLoadingDialog(isLoading: Boolean) {
        when {
            isLoading -> {
                // showNow commits the dialog at once, so isAdded is already true if a false value
                // follows right after and the dialog must be dismissed.
                loadingDialog.showNow(childFragmentManager, MessageDialog::class.java.simpleName)
            }
            !isLoading -> {
                // Dismissing is skipped when the dialog has not been added, such as when the first
                // isLoading value is false.
                if (loadingDialog.isAdded) {
                    loadingDialog.dismiss()
                }
            }
        }
    }

    override fun onPasswordSubmitted(password: String) {
        viewModel.connectWithPassword(password)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = WifiPointDetailsBinding.inflate(layoutInflater)
        // A lifecycle owner is needed for LiveData expressions in the bound layout to update the
        // views.
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run before initViews because the toolbar title reads wifiSsid, which needs the
        // lateinit wifiPoint set here.
        viewModel.loadWifiPoint(args.interfaceId, args.wifiPoint)
        initViews()
        observeChanges()
    }
}
