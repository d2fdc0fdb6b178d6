/*
 * Shows the gateway's settings list and asks for confirmation before the Z-Wave network is reset
 * or reconstructed. onCreateView injects the view-model factory before the binding first reads the
 * lazily created view model, and onViewCreated then wires the observers and the list adapter.
 * One-shot dialog requests from the view model open a ChooseDialog, and its Yes answer calls back
 * into the view model to start the operation. Settings list updates go straight to the adapter.
 */
package com.prilenia.ui8.zwavenetworksettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.prilenia.base.views.ChooseDialog
import com.prilenia.databinding.ZWaveNetworkSettingsBinding
import com.prilenia.fragments.ChoiceCallback
import com.prilenia.ui8.di.DependencyProvider
import com.lordemex.android.R
import javax.inject.Inject

class ZwaveNetworkSettingsFragment : Fragment() {

    /**
     * The delegate creates the view model on first access, and it needs viewModelFactory then, so
     * injection must come before any read of viewModel.
     */
    private val viewModel: ZwaveNetworkSettingsViewModel by viewModels { viewModelFactory }
    private lateinit var binding: ZWaveNetworkSettingsBinding

    @Inject
    lateinit var viewModelFactory: ZwaveNetworkSettingsViewModelHolder

    private lateinit var adapter: SettingDetailAdapter

    /**
     * Keeps the latest dialog so a new request can dismiss one that is still showing.
     */
    private var confirmDialog: ChooseDialog? = null

    /**
     * Yes starts the reset in the view model; No leaves the network untouched.
     */
    private val resetListener = object : ChoiceCallback {
        override fun chooseYes(choice: Int) {
            viewModel.resetNetwork()
        }

        override fun chooseNo(choice: Int) {
        }
    }

    /**
     * Yes starts the reconstruct in the view model; No does nothing.
     */
    private val reconstructListener = object : ChoiceCallback {
        override fun chooseYes(choice: Int) {
            viewModel.reconstructNetwork()
        }

        override fun chooseNo(choice: Int) {
        }
    }

    /**
     * The flag value is ignored; each request is delivered once, so a recreated view does not
     * open the dialog again.
     */
    private fun onResetDialogRequested(requested: Boolean?) {
        showResetDialog()
    }

    private fun onReconstructDialogRequested(requested: Boolean?) {
        showReconstructDialog()
    }

    private fun updateAdapterList(list: List<SettingDetail>?) {
        adapter.submitList(list)
        adapter.notifyDataSetChanged()
    }

    private fun observeChanges() {
        viewModel.resetDialogRequest.observe(viewLifecycleOwner) { onResetDialogRequested(it) }
        viewModel.reconstructDialogRequest.observe(viewLifecycleOwner) { onReconstructDialogRequested(it) }
        viewModel.gatewaySettingsLiveData.observe(viewLifecycleOwner) { updateAdapterList(it) }
    }

    private fun setupRecycler() {
        // The adapter compares items with the view model's rules, which treat no two items as
        // equal.
        adapter = SettingDetailAdapter(viewModel.diffCallback)
        binding.networkList.adapter = adapter
    }

    private fun showConfirmDialog(
        clickListener: ChoiceCallback,
        description: String,
        yesOptionText: String
    ) {

        // A dialog that is still showing is dismissed and dropped before the new one replaces it,
        // so repeated requests never stack dialogs.
        if (confirmDialog != null && confirmDialog?.isShowing == true) {
            confirmDialog?.dismiss()
            confirmDialog = null
        }

        // The dialog is shown first, and its listener, text and button labels are set afterwards.
        confirmDialog = ChooseDialog(context, true).also {
            it.show()
            it.setupValuesWithoutTitle(
                clickListener,
                0,
                description
            )
            it.setYesButtonText(yesOptionText)
            // The No button always reads Cancel, whichever operation is being confirmed.
            it.setNoButtonText(resources.getString(R.string.ui7_general_ucase_cancel))
        }
    }

    private fun showResetDialog() =
        showConfirmDialog(
            resetListener,
            resources.getString(R.string.ui7_reset_zwave_question),
            resources.getString(R.string.ui7_general_ucase_reset)
        )

    private fun showReconstructDialog() =
        showConfirmDialog(
            reconstructListener,
            resources.getString(R.string.ui7_reconstruct_zwave_question),
            resources.getString(R.string.ui7_reconstruct)
        )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Injection runs before the binding is handed the view model, which is the first access
        // that needs the factory.
        DependencyProvider.instance.injector.inject(this)
        binding = ZWaveNetworkSettingsBinding.inflate(inflater).also {
            // With a lifecycle owner set, the layout's LiveData expressions update while that
            // owner is active.
            it.lifecycleOwner = this
            it.setZwaveViewModel(viewModel)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observers are attached before the adapter exists. This works because LiveData
        // delivers values only once the view lifecycle is started, and by then setupRecycler has
        // run.
        observeChanges()
        setupRecycler()
    }
}
