/*
 * Edits one device action inside SceneEditorActivity, with a view model doing the work and this
 * fragment wiring data between the screen, the activity and that model. On creation it reads the
 * navigation argument and the activity's shared HTTP actions and device activations, hands them to
 * the view model, then builds the views and starts observing. Each list update is copied back into
 * the activity and shown in the adapter. When the view model emits the result pair, the activity's
 * shared lists are cleared, the pair is returned in an Intent with RESULT_OK, and the activity
 * finishes. The delay picker and the activity's device callbacks both feed into the same view
 * model.
 */
package com.prilenia.uipro.scenes.editor.action.device

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.prilenia.databinding.SceneDeviceActionFragmentBinding
import com.prilenia.devices.components.DeviceItemComponent
import com.prilenia.devicegroups.KeyboardUtils
import com.prilenia.dropdown.ComponentRecyclerAdapter
import com.prilenia.common.roomitems.ListComponent
import com.prilenia.scene.listener.DeviceListener
import com.prilenia.ui.fragment.injectable.BaseFragment
import com.prilenia.ui.common.extensions.toolbar.setupToolbar
import com.prilenia.uipro.scenes.editor.SceneEditorActivity
import com.prilenia.util.Logger
import com.lordemex.android.R
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpActionData
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData

class SceneDeviceActionFragment : BaseFragment(), DeviceListener {
    private lateinit var binding: SceneDeviceActionFragmentBinding
    /**
     * Must be assigned before viewModel is first read, in onCreateView, because the
     * factoryProducer lambda reads it then.
     */
    lateinit var viewModelFactory: DeviceActionViewModelFactory
    private val args by navArgs<SceneDeviceActionFragmentArgs>()

    private lateinit var adapter: ComponentRecyclerAdapter

    private val viewModel: DeviceActionViewModel by viewModels(
            factoryProducer = { viewModelFactory }
    )

    /**
     * Registers this fragment as the activity's device listener, so onDeviceSelected receives its
     * callbacks; this happens only when the host is a SceneEditorActivity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as? SceneEditorActivity)?.run { listener = this@SceneDeviceActionFragment }
    }

    override fun refreshDataSource() {
        viewModel.refreshItems()
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SceneDeviceActionFragmentBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        binding.deviceAction = viewModel
        return binding.root

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Takes the activity's shared lists when hosted by SceneEditorActivity; otherwise it falls
        // back to a new empty HTTP list and an empty activation list.
        val (httpActions, deviceActions) = (activity as? SceneEditorActivity)?.run {
            httpActions to deviceActivations
        } ?: (mutableListOf<HttpActionData>() to emptyList<ListComponent>())


        // The view model is loaded before initViews and observeChanges, so the delay picker and
        // the observers attach to a model that already holds the action.
        viewModel.loadDeviceAction(args.deviceActionData, httpActions, deviceActions)
        (activity as SceneEditorActivity).deviceAction = args.deviceActionData
        initViews()
        observeChanges()

    }


    private fun initViews() {
        // Only the first device is drawn in the header; with an empty device list the header views
        // are left as inflated.
        args.deviceActionData.devices.takeIf(List<DeviceWithStaticData>::isNotEmpty)?.first()?.run {
            bindDeviceViews(this, binding.iconIV, binding.thermostatIV, binding.thermostatTV)
        }
        adapter = ComponentRecyclerAdapter()
        binding.actionList.adapter = adapter
        binding.toolbar.setupToolbar(R.string.ui7_scene_create_program_actions,
                { activity?.onBackPressed() })
        // A missing scene action or delay becomes 0, which selects the no-delay option. The view
        // model is passed as the picker's listener, so delay edits go straight to it.
        val delay = args.deviceActionData.sceneAction?.delay ?: 0
        binding.delayPicker.setDelay(delay, true, viewModel)

    }

    private fun observeChanges() {
        viewModel.error().observe(viewLifecycleOwner, ::showError)
        viewModel.listItems.observe(viewLifecycleOwner, ::onActionsChanged)
        viewModel.sceneActionEvent.observe(viewLifecycleOwner, ::onActionResult)
        viewModel.loadingEvent.observe(viewLifecycleOwner, ::onRefreshChanged)
    }


    private fun showError(error: String) {
        Logger.showError(error)
    }

    /**
     * toMutableList gives the activity and the adapter their own list copies, so a change made
     * through one does not alter the other.
     */
    private fun onActionsChanged(actions: List<ListComponent>) {
        (activity as? SceneEditorActivity)?.run {
            deviceActivations = actions.toMutableList()
        }
        adapter.submitList(actions.toMutableList())

    }


    /**
     * The activity's shared lists are emptied before the result is returned. The first element
     * goes under IN_EDITED_ACTION_RESULT and the second under IN_ACTION_RESULT.
     */
    private fun onActionResult(deviceActions: Pair<Parcelable, Parcelable>) {
        (activity as? SceneEditorActivity)?.run {
            httpActions.clear()
            deviceActivations.clear()
        }
        val data = Intent().apply {
            putExtra("IN_EDITED_ACTION_RESULT", deviceActions.first)
            putExtra("IN_ACTION_RESULT", deviceActions.second)
        }

        activity?.run {
            setResult(Activity.RESULT_OK, data)
            finish()
        }

    }

    private fun onRefreshChanged(isRefreshing: Boolean) {
        // Only a true value redraws the whole list; a false value does nothing.
        if (isRefreshing) adapter.notifyDataSetChanged()
    }


    private fun bindDeviceViews(device: DeviceWithStaticData, iconIV: ImageView,
                                thermostatIV: ImageView,
                                thermostatTV: TextView) {
        val deviceItemComponent = DeviceItemComponent(device)
        // All three views start invisible, so nothing left from an earlier binding stays shown.
        // Only the thermostat text is made visible here; other visibility changes are left to the
        // KeyboardUtils calls.
        iconIV.visibility = View.INVISIBLE
        thermostatIV.visibility = View.INVISIBLE
        thermostatTV.visibility = View.INVISIBLE
        if (KeyboardUtils.isThermostat(device)) {
            thermostatTV.visibility = View.VISIBLE
            val value = deviceItemComponent.thermostatCurrentTemperature
            KeyboardUtils.setThermostatText(device, thermostatTV, value, deviceItemComponent.iconRes, thermostatIV)
        } else {
            KeyboardUtils.loadDeviceIcon(device, deviceItemComponent.tuples, iconIV, deviceItemComponent.iconRes)

        }
    }


    /**
     * A device reported by the activity's listener is removed from the action through the view
     * model.
     */
    override fun onDeviceSelected(deviceWithStaticData: DeviceWithStaticData) {
        viewModel.removeDevice(deviceWithStaticData)
    }

}
