/*
 * Drives the screen that edits one group of scene activation triggers, with
 * ActivationGroupViewModel, shared at activity scope, holding the state. On attach the view model
 * becomes the SceneEditorActivity's activation group listener. Once the view exists, the group
 * from the navigation arguments is loaded, then the list, toolbar and negation switch are set up,
 * then the view model's LiveData events are observed. Those events open the name and relation
 * dialogs or start editor activities for a result, and the group event ends the activity with the
 * finished TriggerGroup. Dialog choices return through the two listener methods to the view model.
 */
package com.prilenia.uipro.scenes.editor.activation.group

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import com.prilenia.databinding.SceneActivationGroupFragmentBinding
import com.prilenia.ui.common.extensions.toolbar.setupToolbar
import com.prilenia.util.Logger
import com.prilenia.ui.fragment.injectable.BaseFragment
import com.prilenia.uipro.scenes.details.adapter.DelayAdapter
import com.prilenia.uipro.scenes.details.data.Activations
import com.prilenia.uipro.scenes.details.data.DeviceTriggerData
import com.prilenia.uipro.scenes.details.data.TimerTriggerData
import com.prilenia.uipro.scenes.details.relation.RelationPickerFragment
import com.prilenia.uipro.scenes.details.relation.RelationType
import com.prilenia.uipro.scenes.details.name.SceneNameFragment
import com.prilenia.uipro.scenes.editor.SceneEditorActivity
import com.prilenia.uipro.scenes.editor.event.data.SelectionType
import com.lordemex.android.R
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.SceneTimer
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.Trigger
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.TriggerGroup
import javax.inject.Inject

class SceneActivationGroupFragment : BaseFragment(), SceneNameFragment.NameSelectionListener, RelationPickerFragment.RelationSelectionListener {

	@Inject
	lateinit var viewModelFactory: SceneActivationGroupViewModelFactory

	/**
	 * activityViewModels gives every fragment of the host activity the same instance; the factory
	 * lambda runs only on first access, so viewModelFactory must be injected by then.
	 */
	private val viewModel by activityViewModels<ActivationGroupViewModel> {
		viewModelFactory
	}

	private lateinit var binding: SceneActivationGroupFragmentBinding

	private lateinit var activationsAdapter: DelayAdapter
	private val args by navArgs<SceneActivationGroupFragmentArgs>()

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = SceneActivationGroupFragmentBinding.inflate((layoutInflater))
		// Setting the lifecycle owner lets LiveData read by the layout's binding expressions
		// refresh the views.
		binding.lifecycleOwner = this
		binding.setViewModel(viewModel)
		return binding.root
	}

	override fun onAttach(context: Context) {
		super.onAttach(context)
		val activity = activity
		// The listener is only registered when the host is a SceneEditorActivity; reading
		// viewModel here also creates it before the view exists.
		if (activity is SceneEditorActivity) {
			activity.activationGroupListener = viewModel
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// This runs on every view creation, so returning from the back stack reloads the view
		// model from the same arguments.
		viewModel.loadGroup(args.triggerGroupActivationData)
		initViews()
		observeChanges()
	}

	private fun initViews() {
		binding.apply {
			toolbarLayout.setupToolbar(R.string.ui7_add_group_of_events, { activity?.onBackPressed() }, true)
			// Row actions go to the view model through its itemCallback.
			activationsAdapter = DelayAdapter(viewModel.itemCallback)
			recyclerView.adapter = activationsAdapter
			// Animations are off because updateEditableState redraws every row with
			// notifyDataSetChanged, which would otherwise animate the whole list.
			recyclerView.itemAnimator = null
			controlSwitch.onCheckedChangeListener = viewModel
			args.triggerGroupActivationData.triggerGroup?.run {
				// The listener is assigned first so that setting the saved isNegated value
				// notifies the view model; when the arguments carry no triggerGroup, the switch is
				// left as it is.
				controlSwitch.setCheckedAndNotify(isNegated)
			}

		}
	}


	/**
	 * Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and are
	 * registered again when it is recreated.
	 */
	private fun observeChanges() {
		viewModel.run {
			error().observe(viewLifecycleOwner) {
				showError(it)
			}
			items.observe(viewLifecycleOwner) {
				activationsAdapter.submitList(it)
			}
			isDone.observe(viewLifecycleOwner) {
				updateEditableState(it)
			}
			saveRequested.observe(viewLifecycleOwner) {
				onNegatedChanged(it)
			}
			emptyNameEvent.observe(viewLifecycleOwner) {
				showGroupNameDialog(it)
			}
			activationsEvent.observe(viewLifecycleOwner) {
				openActivationSelector(it)
			}
			relationTypeEvent.observe(viewLifecycleOwner) {
				showRelationTypeDialog(it)
			}
			groupEvent.observe(viewLifecycleOwner) {
				finishWithResult(it)
			}
			deviceTriggerEvent.observe(viewLifecycleOwner) {
				openDeviceTriggerEditor(it)
			}
			timerTriggerEvent.observe(viewLifecycleOwner) {
				openTimerTriggerEditor(it)
			}
		}
	}

	// Nothing to do here; the event is only observed
	private fun onNegatedChanged(data: Boolean) {

	}

	private fun showError(error: String) {
		Logger.toaster.e(error)
	}

	/**
	 * The flag received from done switches row editing; every row is rebound so
	 * the change shows on all of them.
	 */
	private fun updateEditableState(editable: Boolean) {
		activationsAdapter.setEditable(editable)
		activationsAdapter.notifyDataSetChanged()
	}

	private fun showGroupNameDialog(sceneName: Boolean) {
		// The dialog is added through childFragmentManager, tagged with its class name; this
		// fragment implements NameSelectionListener, and onNameSelected passes the name to
		// saveNamedGroup.
		SceneNameFragment.create(
			R.string.ui7_scenes_name_your_event_group,
			R.string.ui7_group_name

		).show(childFragmentManager, SceneNameFragment::class.java.simpleName
		)
	}

	private fun showRelationTypeDialog(relationType: RelationType) {
		RelationPickerFragment.create(relationType).show(childFragmentManager, RelationPickerFragment::class.java.simpleName)
	}

	private fun openActivationSelector(data: Activations) {
		// The request is started on the host activity, so its onActivityResult receives the
		// result; code 1001 marks the activation selector, while 1002 is shared by both trigger
		// editors.
		activity?.startActivityForResult(SceneEditorActivity.createIntent(context, SelectionType.ACTIVATION, data, fromGroup = true),
			1001)
	}

	private fun openDeviceTriggerEditor(data: DeviceTriggerData) {
		activity?.startActivityForResult(SceneEditorActivity.createDeviceTriggerIntent(context, data),
			1002)
	}

	private fun openTimerTriggerEditor(data: TimerTriggerData) {
		activity?.startActivityForResult(SceneEditorActivity.createTimerTriggerIntent(context, data),
			1002)
	}

	private fun finishWithResult(data: TriggerGroup) {
		activity?.run {
			val intent = Intent()
			// setResult must come before finish so the caller receives RESULT_OK with the group
			// under this key; when the fragment is detached, activity is null and neither step
			// runs.
			intent.putExtra("ACTIVATION_TRIGGER_GROUP_RESULT", data)
			setResult(Activity.RESULT_OK, intent)
		}
		activity?.finish()
	}

	override fun onNameSelected(name: String) {
		viewModel.saveNamedGroup(name)
	}

	/**
	 * The relation chosen in the picker dialog goes to the view model.
	 */
	override fun onRelationSelected(selectedRelationType: RelationType) {
		viewModel.onRelationTypeSelected(selectedRelationType)
	}

	/**
	 * Declares callbacks for a timer or trigger that has been added or edited, each receiving the
	 * SceneTimer or Trigger involved.
	 */
	interface TriggerSelectionListener  {
		fun onTimerAdded(timer: SceneTimer)

		fun onTriggerAdded(trigger: Trigger)

		fun onTriggerEdited(trigger: Trigger)


		fun onTimerEdited(timer: SceneTimer)
	}

}
