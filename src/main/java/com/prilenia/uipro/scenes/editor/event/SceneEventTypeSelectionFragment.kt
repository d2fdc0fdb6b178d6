/*
 * Lets the user pick which kind of scene event to add: an activation (trigger) or an action,
 * depending on the selectionType navigation argument. onViewCreated asks the view model to load
 * event types for that mode and its group flag, then builds two lists. Taps in either list go back
 * to the view model. The fragment then observes the view model's signals, and each one opens a
 * matching editor screen seeded with the activations or actions passed in, or goes back. The
 * binding must exist before the lists are built, and the adapters must exist before observers
 * submit data.
 */
package com.prilenia.uipro.scenes.editor.event

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.prilenia.databinding.SceneEventTypeSelectionBinding
import com.prilenia.ui.fragment.injectable.BaseFragment
import com.prilenia.ui.common.extensions.toolbar.setupToolbar
import com.prilenia.uipro.scenes.details.data.HouseModeActionData
import com.prilenia.uipro.scenes.details.data.HttpRequestActionData
import com.prilenia.uipro.scenes.details.data.LuaScriptActionData
import com.prilenia.uipro.scenes.details.data.TimerTriggerData
import com.prilenia.uipro.scenes.details.data.TriggerGroupActivationData
import com.prilenia.uipro.scenes.editor.devices.data.SceneDeviceSelectionScope
import com.prilenia.uipro.scenes.editor.event.data.SelectionType.ACTION
import com.prilenia.uipro.scenes.editor.event.data.SelectionType.ACTIVATION
import com.prilenia.util.Logger
import com.lordemex.android.R
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HouseMode

internal class SceneEventTypeSelectionFragment : BaseFragment() {

    private lateinit var binding: SceneEventTypeSelectionBinding

    private lateinit var eventsAdapter: SceneEventAdapter
    private lateinit var advancedEventsAdapter: SceneEventAdapter

    /**
     * Must be assigned before onCreateView, because setEventType there reads viewModel for the
     * first time and the lazy delegate calls this factory.
     */
    lateinit var viewModelFactory: EventViewModelFactory
    private val viewModel: EventSelectionViewModel by viewModels {
        viewModelFactory
    }
    private val args: SceneEventTypeSelectionFragmentArgs by navArgs<SceneEventTypeSelectionFragmentArgs>()

    private fun initViews() {

        // ACTIVATION shows the add-event title, and every other selection type (ACTION) shows the
        // add-action title.
        val title =
            if (args.selectionType == ACTIVATION) {
                R.string.ui7_scene_add_event
            } else {
                R.string.ui7_scene_create_program_add_action
            }


        binding.includedTitle.setupToolbar(title, {
            this.activity?.onBackPressed()
        })



        // Both adapters share the view model's diff callback and send the tapped item's eventType
        // to the same handler, so the list an item sits in does not change what a tap does.
        eventsAdapter = SceneEventAdapter(viewModel.diffCallback) {
            viewModel.onEventTypeSelected(it.eventType)
        }

        advancedEventsAdapter = SceneEventAdapter(viewModel.diffCallback) {
            viewModel.onEventTypeSelected(it.eventType)
        }

        // Simple items appear in secondaryList and advanced items in typeList, despite the names.
        binding.secondaryList.adapter = eventsAdapter
        binding.typeList.adapter = advancedEventsAdapter
    }

    private fun observeChanges() {
        // Observing with viewLifecycleOwner stops list updates once the view is destroyed, while
        // the fragment itself may live on.
        viewModel.simpleEventItems.observe(viewLifecycleOwner) {
            eventsAdapter.submitList(it)
        }

        viewModel.advancedEventItems.observe(viewLifecycleOwner) {
            advancedEventsAdapter.submitList(it)
        }

        // The emitted value is ignored, and the screen just goes back.
        viewModel.showVirtualEvent.observe(viewLifecycleOwner) {
            activity?.onBackPressed()
        }

        viewModel.showDeviceEvent.observe(viewLifecycleOwner) {
            // The when is used as an expression, so it must cover both selection types. Device
            // selection opens with an empty array, then gets the existing triggers or actions,
            // which may be null.
            val action = when (args.selectionType) {
                ACTIVATION -> {
                    SceneEventTypeSelectionFragmentDirections.eventTypeToDevices(
                        SceneDeviceSelectionScope.SCENE_TRIGGERS, arrayOf()
                    ).also {
                        it.setTriggers(args.activations?.triggers?.toTypedArray())
                    }
                }

                ACTION -> {
                    SceneEventTypeSelectionFragmentDirections.eventTypeToDevices(
                        SceneDeviceSelectionScope.SCENE_ACTIONS, arrayOf()
                    ).also {
                        it.setActions(args.actions)
                    }
                }
            }
            findNavController().navigate(action)
        }

        // The house-mode editor starts on HOME with no second value and keeps the existing
        // actions, or an empty array.
        viewModel.showHouseModeEvent.observe(viewLifecycleOwner) {
            val action = SceneEventTypeSelectionFragmentDirections.eventTypeToHouseModeActions(
                HouseModeActionData(
                    HouseMode.ModeType.HOME, null, args.actions ?: emptyArray()
                )
            )
            findNavController().navigate(action)
        }

        // The HTTP editor starts from an all-empty request, and existing actions are not passed
        // on.
        viewModel.showHttpRequestEvent.observe(viewLifecycleOwner) {
            val action =
                SceneEventTypeSelectionFragmentDirections.eventTypeToHttpRequestAction(
                    HttpRequestActionData(null, null, null, null, null, arrayListOf(), null)
                )
            findNavController().navigate(action)
        }


        // The Lua editor starts with empty script text and carries the existing actions forward.
        viewModel.showLuaScriptEvent.observe(viewLifecycleOwner) {
            val action = SceneEventTypeSelectionFragmentDirections.eventTypeToLuaScriptAction(
                LuaScriptActionData(
                    "",
                    null,
                    args.actions ?: emptyArray()
                )
            )
            findNavController().navigate(action)
        }

        // Existing timers are passed, or an empty array when activations or timers are null.
        viewModel.showScheduleEvent.observe(viewLifecycleOwner) {
            val action = SceneEventTypeSelectionFragmentDirections.eventTypeToScheduleActivation(
                TimerTriggerData(null, args?.activations?.timers?.toTypedArray() ?: emptyArray())
            )

            findNavController().navigate(action)
        }

        viewModel.showGroupEvent.observe(viewLifecycleOwner) {
            when (args.selectionType) {
                ACTIVATION -> {
                    // Existing trigger groups are passed, or an empty array when absent.
                    val action =
                        SceneEventTypeSelectionFragmentDirections.eventTypeToActivationGroup(
                            TriggerGroupActivationData(
                                null, args?.activations?.triggerGroups?.toTypedArray()
                                    ?: emptyArray()
                            )
                        )

                    findNavController().navigate(action)
                }

                ACTION -> Logger.toaster.e("Not yet Implemented")
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // lifecycleOwner lets the layout's data-binding expressions follow the view model's
        // observable values.
        binding = SceneEventTypeSelectionBinding.inflate(layoutInflater).apply {
            lifecycleOwner = this@SceneEventTypeSelectionFragment
            setEventType(viewModel)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Loading runs before the observers attach, and LiveData still delivers the current value
        // to them once the view is active.
        viewModel.loadEventTypes(args.selectionType, args.isInGroupFlow)

        // initViews must run before observeChanges, because the observers call submitList on the
        // lateinit adapters.
        initViews()
        observeChanges()
    }
}
