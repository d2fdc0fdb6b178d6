/*
 * Shows the Broadlink codes available for the device type component passed in the navigation args
 * and records the user's choice as an HTTP action on the hosting scene editor. The view model
 * loads the codes and feeds them to the list adapter through codesLiveData, and a tap on a row
 * goes back to the view model through selectCode. When the view model emits an HttpActionData, the
 * fragment stores it in the activity's httpActions list and then navigates to the device actions
 * screen.
 */
package com.prilenia.uipro.scenes.editor.action.device.broadlinkcode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.prilenia.databinding.BroadlinkCodeFragmentBinding
import com.prilenia.ui.fragment.injectable.BaseFragment
import com.prilenia.ui.common.extensions.toolbar.setupToolbar
import com.prilenia.uipro.scenes.editor.SceneEditorActivity
import com.lordemex.android.R
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpActionData
import javax.inject.Inject

class SceneSelectBroadlinkCodeFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: SceneSelectBroadlinkCodeViewModelFactory

    /**
     * Created lazily through the injected factory on first access, so viewModelFactory has to be
     * set before onCreateView reads viewModel.
     */
    private val viewModel: BroadlinkCodeViewModel by viewModels { viewModelFactory }
    private val args by navArgs<SceneSelectBroadlinkCodeArgs>()

    private lateinit var binding: BroadlinkCodeFragmentBinding
    private lateinit var adapter: BroadlinkCodeAdapter

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = BroadlinkCodeFragmentBinding.inflate(layoutInflater).apply {
            // Lets the LiveData bound in the layout update the views while this fragment is
            // active.
            lifecycleOwner = this@SceneSelectBroadlinkCodeFragment
            setViewModel(this@SceneSelectBroadlinkCodeFragment.viewModel)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.includedToolbar.setupToolbar(
                titleRes = R.string.ui7_scene_create_program_actions,
                onNavigationClick = {
                    activity?.onBackPressed()
                }
        )

        val broadlinkDeviceTypeComponent = args.deviceTypeComponent
        // Codes arrive later through codesLiveData, which observeChanges subscribes to.
        viewModel.loadBroadlinkCodes(broadlinkDeviceTypeComponent)

        // The adapter is built after loadBroadlinkCodes so that it receives the selected code the view
        // model holds for these args.
        adapter = BroadlinkCodeAdapter(viewModel.diffCallback, viewModel.selectedCode) {
            viewModel.selectCode(it)
        }

        binding.broadlinkCodeList.setAdapter(adapter)

        observeChanges()
    }

    private fun observeChanges() {
        // Each emitted list replaces the adapter's list, and the adapter diffs it with the view
        // model's diffCallback.
        viewModel.codesLiveData.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }

        viewModel.actionLiveData.observe(viewLifecycleOwner) { httpActionData ->
            val activity = activity as? SceneEditorActivity ?: return@observe
            val httpActions = activity.httpActions
            // Replace any earlier action for the same device with the new one
            httpActions.removeIf { isSameDevice(httpActionData, it) }
            // Appended at the end: with actions for devices 5 and 7 stored, a new action for
            // device 5 removes the old one and leaves the order 7, 5.
            httpActions.add(httpActionData)

            // Navigation happens only when the activity holds a deviceAction; otherwise the action
            // is stored and this screen stays open.
            activity.deviceAction?.let {
                val direction = SceneSelectBroadlinkCodeFragmentDirections
                        .fromCodesToDeviceActions(it)

                findNavController().navigate(direction)
            }
        }
    }

    /**
     * Matches on deviceId alone, so any other differences between the two actions are ignored.
     */
    private fun isSameDevice(newData: HttpActionData, it: HttpActionData): Boolean {
        return it.deviceId == newData.deviceId
    }
}
