/*
 * Lists the BLE controllers that discovery finds, pairs the one the user taps, and then opens the
 * connection-done screen with that controller's serial and MAC. The view model comes from the
 * activity's ViewModelStore, so the same instance outlives this fragment's views. onViewCreated
 * subscribes to the view model's LiveData, attaches the list adapter and starts the location
 * permission request. Taps go to pairController, and the pairing result returns through
 * selectedController, which drives navigation.
 */
package com.prilenia.ui8.mvvm.presentation.feature.add_controller.ble_wizard.add_ble

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.prilenia.databinding.AddBleWizardBinding
import com.prilenia.fragments.ConfirmListener
import com.prilenia.ui8.dashboard.actions.BundleArgs
import com.prilenia.ui8.utils.permissions.LocationPermissionHelper
import com.prilenia.ui8.utils.permissions.LocationPermissionView
import com.prilenia.ui.fragment.injectable.BaseFragment
import com.prilenia.util.DialogHelper
import com.prilenia.util.Logger
import com.lordemex.android.R
import com.lordemex.data.ezlo.hub.nma.connection.local.BleControllerInfo
import javax.inject.Inject

class AddBleFragment : BaseFragment(), LocationPermissionView, ConfirmListener {

    /**
     * The factory lambda reads viewModelFactory only when viewModel is first accessed; reading it
     * before injection sets the lateinit field throws UninitializedPropertyAccessException.
     */
    private val viewModelLazy = createViewModelLazy(
        AddBleViewModel::class,
        AddBleActivityStoreProvider(this),
        factoryProducer = { viewModelFactory }
    )

    @Inject
    lateinit var viewModelFactory: AddBleViewModelProperty

    private lateinit var binding: AddBleWizardBinding
    /**
     * Stays null until onViewCreated runs, which is why confirmAction reaches it through a safe
     * call.
     */
    private var loadingDialog: LocationPermissionHelper? = null

    /**
     * The function reference sends the controller of each tapped row to pairController.
     */
    private val discoveryAdapter = BleControllerAdapter(::onDiscoveredControllerClicked)

    private val viewModel: AddBleViewModel
        get() = viewModelLazy.value

    private fun initLoadingDialog() {
        // A new helper is built on every view creation and replaces the previous one; the
        // permission request starts right away.
        loadingDialog = LocationPermissionHelper(requireActivity(), this)
        loadingDialog?.startLocationPermissionRequest(false)
    }

    override fun onPermissionFlowCompleted() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The binding is reassigned for each new view, and setupDiscoveryList depends on it being
        // set before onViewCreated runs.
        binding = AddBleWizardBinding.inflate(inflater)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
        return binding.root
    }

    private fun setupDiscoveryList(): RecyclerView {
        binding.deviceList.adapter = discoveryAdapter
        return binding.deviceList
    }

    override fun onResume() {
        super.onResume()
        // Discovery restarts on every resume, such as after a dialog or another screen closes, not
        // only on the first display.
        viewModel.startDiscovery()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // observeChanges binds to viewLifecycleOwner, which exists only once the view does, so the
        // subscriptions happen here and not in onCreate.
        observeChanges()
        setupDiscoveryList()
        initLoadingDialog()
    }

    private fun onDiscoveredControllerClicked(controller: BleControllerInfo) {
        viewModel.pairController(controller)
    }

    private fun observeChanges() {
        viewModel.controllers.observe(viewLifecycleOwner, ::submitControllers)
        // The activity-scoped value survives this view, so a pair already held when observing is
        // not acted on again.
        val staleSelection = viewModel.selectedController.value
        // The comparison is by reference: if pair P was held when observing began, its redelivery
        // is skipped, but a new pair Q navigates even when its contents equal P's.
        viewModel.selectedController.observe(viewLifecycleOwner) { serialAndMac ->
            if (serialAndMac !== staleSelection) navigateToConnectionDone(serialAndMac)
        }
        viewModel.errorMessage.observe(viewLifecycleOwner, ::showToastMessage)
        // Each emission shows the location warning with this fragment as ConfirmListener, so
        // confirming the warning reaches confirmAction.
        viewModel.permissionRequest.observe(viewLifecycleOwner, ::showLoadingState)
    }

    private fun submitControllers(controllers: List<BleControllerInfo>) {
        discoveryAdapter.submitList(controllers)
    }

    private fun showToastMessage(message: String) {
        Logger.showMessage(message)
    }

    private fun navigateToConnectionDone(serialAndMac: Pair<String, String>) {
        findNavController().navigate(
            R.id.action_addAtomBleContainerFrag_to_connection_done_frag,
            Bundle().apply {
                // The serial comes from the pair's first element and the MAC address from its
                // second.
                BundleArgs.setSerialOfAtom(this, serialAndMac.first)
                BundleArgs.setMaccAddressOfAtom(this, serialAndMac.second)
            }
        )
    }

    private fun showLoadingState(showLoading: Boolean) {
        DialogHelper.showLocationWarning(requireActivity(), this)
    }


    /**
     * Invoked from the warning dialog opened by showLoadingState; it does nothing if the helper
     * was never created.
     */
    override fun confirmAction() {
        loadingDialog?.setRationaleShown(false)
    }

    override fun showPermissionMessage(message: String?) {
        // A null message is dropped without any output.
        message?.let { Logger.showMessage(it) }
    }

    override fun showError(message: Int?) {
        message?.let { Logger.showMessageRes(message) }
    }
}
