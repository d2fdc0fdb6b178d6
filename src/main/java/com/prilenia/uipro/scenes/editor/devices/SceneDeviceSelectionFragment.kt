/*
 * Lets the user pick devices for a scene and routes the choice to the next editor step.
 * onViewCreated gives the view model the navigation scope and the preselected IDs, then builds the
 * views and observes two LiveData streams. The item list goes to the adapter. Each emission of the
 * selected-device list navigates to the actions screen. A separate adapter callback for a single
 * device navigates to the activations screen with DeviceTriggerData built from that device and the
 * incoming triggers. Filter picks come back through ResultCallback.onResult and go to the view
 * model.
 */
package com.prilenia.uipro.scenes.editor.devices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.SimpleItemAnimator
import com.prilenia.databinding.SceneDeviceSelectionFragmentBinding
import com.prilenia.models.FilterType
import com.prilenia.ui.fragment.injectable.BaseFragment
import com.prilenia.ui.common.extensions.toolbar.setupToolbar
import com.prilenia.uipro.common.views.ResultCallback
import com.prilenia.uipro.scenes.details.data.DeviceActionData
import com.prilenia.uipro.scenes.details.data.DeviceTriggerData
import com.prilenia.uipro.scenes.editor.SceneEditorActivity
import com.prilenia.uipro.scenes.editor.devices.data.SceneDeviceSelectionItem
import com.prilenia.uipro.scenes.editor.devices.data.SceneDeviceViewData
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData
import com.lordemex.android.R
import javax.inject.Inject

class SceneDeviceSelectionFragment : BaseFragment(), ResultCallback {

    @Inject
    lateinit var viewModelFactory: SceneDeviceSelectionViewModelLazy

    private lateinit var binding: SceneDeviceSelectionFragmentBinding

    /**
     * Created lazily on first access, which happens in onCreateView through setViewModel, so
     * viewModelFactory must already be injected by then.
     */
    private val viewModel: SceneDeviceSelectionViewModel by viewModels { viewModelFactory }

    private val navArgs: SceneDeviceSelectionFragmentArgs by navArgs()

    private lateinit var deviceAdapter: SceneDeviceSelectionAdapter

    /**
     * The binding field is assigned before anything else uses it. Setting lifecycleOwner lets
     * LiveData expressions in the layout update themselves.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = SceneDeviceSelectionFragmentBinding
        .inflate(layoutInflater)
        .also { binding = it }
        .also { binding.lifecycleOwner = this }
        .also { binding.setViewModel(viewModel) }
        .root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before initViews and observeChanges, so the first observed items already reflect
        // the scope and the preselected devices.
        viewModel.setScope(navArgs.deviceSelectionScope,
                navArgs.selectedDeviceIds.toList())

        initViews()
        observeChanges()
    }

    private fun initViews() {
        binding.included.setupToolbar(
                R.string.scene_create_select_device,
                { activity?.onBackPressed() })

        deviceAdapter = SceneDeviceSelectionAdapter(
                viewModel.getDiffCallback(),
                navArgs.deviceSelectionScope,
                viewModel::toggleSelection,
                { sceneDeviceViewData ->
                    findNavController().navigate(
                            SceneDeviceSelectionFragmentDirections.devicesToActivations(
                                    DeviceTriggerData(sceneDeviceViewData.device,
                                            null,
                                            navArgs.triggers ?: arrayOf()))

                    )
                },
                viewModel::toggleSelectAll )

        binding.deviceList.setAdapter(deviceAdapter)
        (binding.deviceList.getItemAnimator() as SimpleItemAnimator).setSupportsChangeAnimations(false)

        // The fragment itself receives the chosen FilterType in onResult.
        binding.filterView.filterClickListener = this

        (activity as? SceneEditorActivity)?.deviceActivations = ArrayList()
    }

    private fun observeChanges() {
        // Observers are tied to viewLifecycleOwner, so they are removed when the view is
        // destroyed, not when the fragment is.
        viewModel.getItems().observe(viewLifecycleOwner, ::submitDevices)
        viewModel.getSelectedDevicesLiveData().observe(viewLifecycleOwner, ::onActionsLoaded)
    }

    private fun submitDevices(items: List<SceneDeviceSelectionItem<out Any?>>) =
            deviceAdapter.submitList(items)

    /**
     * Each emission navigates again. Null actions in the navigation args become an empty list.
     */
    private fun onActionsLoaded(deviceDataList: List<DeviceWithStaticData>) =
            findNavController().navigate(
                    SceneDeviceSelectionFragmentDirections.devicesToActions(
                            DeviceActionData(
                                    deviceDataList,
                                    null,
                                    navArgs.actions?.toList() ?: emptyList()))
            )


    /**
     * Passes the chosen category to the view model, which updates the items emitted to
     * submitDevices.
     */
    override fun onResult(category: FilterType) =
            viewModel.setFilterType(category)


}
