/*
 * Shows the screen for creating or editing a scene, backed by a view model it shares with the host
 * activity. onViewCreated reads the optional scene data from the arguments, passes it to the view
 * model, builds the toolbar and the two lists, then subscribes to the view model's streams. Those
 * streams update the lists, drive a progress dialog and error dialogs, and open editor activities
 * or child dialogs. Answers from the child dialogs come back through the listener methods and go
 * straight to the view model. Editor activities are started through the host activity with fixed
 * request codes.
 */
package com.prilenia.uipro.scenes.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import com.prilenia.ui8.register.freemium.billing.description.BillingDescriptionActivity
import com.prilenia.base.views.ProgressDialogFragment
import com.prilenia.databinding.SceneDetailsBinding
import com.prilenia.dialog.MessageDisplay
import com.prilenia.ui.common.extensions.toolbar.setupToolbar
import com.prilenia.ui.fragment.injectable.BaseFragment
import com.prilenia.uipro.scenes.details.adapter.ActionAdapter
import com.prilenia.uipro.scenes.details.adapter.DelayAdapter
import com.prilenia.uipro.scenes.details.data.ActionViewData
import com.prilenia.uipro.scenes.details.data.ActivationItem
import com.prilenia.uipro.scenes.details.data.Activations
import com.prilenia.uipro.scenes.details.data.DeviceActionData
import com.prilenia.uipro.scenes.details.data.DeviceTriggerData
import com.prilenia.uipro.scenes.details.data.HouseModeActionData
import com.prilenia.uipro.scenes.details.data.HttpRequestActionData
import com.prilenia.uipro.scenes.details.data.LuaScriptActionData
import com.prilenia.uipro.scenes.details.data.SelectUsersData
import com.prilenia.uipro.scenes.details.data.TimerTriggerData
import com.prilenia.uipro.scenes.details.data.TriggerGroupActivationData
import com.prilenia.uipro.scenes.details.confirm.ConfirmDialogFragment
import com.prilenia.uipro.scenes.details.confirm.DeleteType
import com.prilenia.uipro.scenes.details.housemode.HouseModesDialogFragment
import com.prilenia.uipro.scenes.details.name.SceneNameFragment
import com.prilenia.uipro.scenes.details.relation.RelationPickerFragment
import com.prilenia.uipro.scenes.details.relation.RelationType
import com.prilenia.uipro.scenes.details.room.AssignRoomFragment
import com.prilenia.uipro.scenes.editor.SceneEditorActivity
import com.prilenia.uipro.scenes.editor.event.data.SelectionType
import com.prilenia.util.Logger
import com.lordemex.android.R
import com.lordemex.data.service.mios.models.controller.userdata.http.Room
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HouseMode
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpSceneAction
import com.lordemex.domain.useCases.scene.models.HttpSceneData
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData
import javax.inject.Inject

/**
 * Implements four child-dialog listener interfaces; each callback only forwards the chosen value
 * to the view model, which owns all scene state.
 */
class SceneDetailsFragment : BaseFragment(), HouseModesDialogFragment.HouseModesListener,
    AssignRoomFragment.RoomSelectionListener,
    RelationPickerFragment.RelationSelectionListener,
    SceneNameFragment.NameSelectionListener {

    /**
     * Read lazily by the activityViewModels delegate, so it must be injected before viewModel is
     * first touched, which happens in onCreateView.
     */
    @Inject
    lateinit var viewModelFactory: SceneDetailsViewModelDefinition
    private lateinit var binding: SceneDetailsBinding
    private lateinit var activationsAdapter: DelayAdapter
    private lateinit var actionsAdapter: ActionAdapter
    /**
     * Scoped to the host activity, so this fragment and any other fragment of the same activity
     * share one instance, and it outlives the fragment's view.
     */
    private val viewModel: SceneEditorViewModel by activityViewModels { viewModelFactory }
    /**
     * Holds the error dialog built in showErrorMessage, so that showErrorDialog can dismiss it
     * when a null message arrives.
     */
    private var loadingDialog: AlertDialog? = null
    /**
     * Only the latest progress dialog is kept here; updateLoading dismisses it before replacing
     * it.
     */
    private var progressDialog: ProgressDialogFragment? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SceneDetailsBinding.inflate(layoutInflater)
        // Without a lifecycle owner, LiveData expressions in the bound layout would not update.
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Null when newInstance was given null or the key is absent; null means a new scene and
        // also picks the toolbar title in setupViews.
        val sceneData = arguments?.getParcelable<HttpSceneData>(IN_SCENE_DATA)
        viewModel.setSceneData(sceneData)
        // setupViews must run before observeChanges, because several observers call into the
        // lateinit adapters created there and would throw if those were still unset.
        setupViews(sceneData)
        observeChanges()
    }

    private fun setupViews(sceneData: HttpSceneData?) {
        // For example, opening with no scene data shows the new-scene title, and any non-null data
        // shows the edit title.
        val titleRes = if (sceneData == null) {
            R.string.ui7_new_scene
        } else {
            R.string.ui7_scene_edit_program
        }
        binding.backTitleBar.setupToolbar(titleRes, { getHostActivity()?.onBackPressed() }, true)

        // Both adapters diff their lists with callbacks supplied by the view model, so item
        // identity rules live there and not in this class.
        activationsAdapter = DelayAdapter(viewModel.activationsDiffCallback)
        actionsAdapter = ActionAdapter(viewModel.actionsDiffCallback)

        with(binding.triggersRecycler) {
            adapter = activationsAdapter
            // Removing the animator turns off the default add, remove and change animations when
            // lists are resubmitted or rebound.
            itemAnimator = null
        }

        with(binding.actionsRecycler) {
            adapter = actionsAdapter
            itemAnimator = null
        }
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so it is removed when the view is destroyed
     * and attached again on the next onViewCreated without piling up duplicates.
     */
    private fun observeChanges() {
        viewModel.error().observe(viewLifecycleOwner) { logError(it) }
        viewModel.errorDialog().observe(viewLifecycleOwner) { showErrorDialog(it) }
        viewModel.isLoading().observe(viewLifecycleOwner) { updateLoading(it) }
        viewModel.openActivationsEvent.observe(viewLifecycleOwner) { openActivationEditor(it) }
        viewModel.openActionsEvent.observe(viewLifecycleOwner) { openActionEditor(it) }
        viewModel.openModesEvent.observe(viewLifecycleOwner) { showNameDialog(it) }
        viewModel.openRoomEvent.observe(viewLifecycleOwner) { showRoomDialog(it) }
        viewModel.openUsersEvent.observe(viewLifecycleOwner) { openUsersEditor(it) }
        viewModel.openRelationTypeEvent.observe(viewLifecycleOwner) { showRelationTypeDialog(it) }
        viewModel.activations.observe(viewLifecycleOwner) { submitActivations(it) }
        viewModel.isActivationsEditMode.observe(viewLifecycleOwner) { updateActivations(it) }
        viewModel.actionsWithDevices.observe(viewLifecycleOwner) { updateActions(it) }
        // The emitted value is ignored; each emission opens the scene name dialog, whose answer
        // returns through onNameSelected.
        viewModel.emptyNameEvent.observe(viewLifecycleOwner) { showSceneNameDialog() }
        viewModel.deviceTriggerEvent.observe(viewLifecycleOwner) { openDeviceTriggerEditor(it) }
        viewModel.timerTriggerEvent.observe(viewLifecycleOwner) { openTimerTriggerEditor(it) }
        viewModel.triggerGroupEvent.observe(viewLifecycleOwner) { openTriggerGroupEditor(it) }
        viewModel.deviceActionEvent.observe(viewLifecycleOwner) { openDeviceActionEditor(it) }
        viewModel.houseModeActionEvent.observe(viewLifecycleOwner) { openHouseModeEditor(it) }
        viewModel.luaScriptActionEvent.observe(viewLifecycleOwner) { openLuaScriptEditor(it) }
        viewModel.httpRequestActionEvent.observe(viewLifecycleOwner) { openHttpRequestEditor(it) }
        // Reaching the limit opens the billing description screen instead of any editor.
        viewModel.limitReachedEvent.observe(viewLifecycleOwner) { openBillingDescription() }
        viewModel.dialogEvent.observe(viewLifecycleOwner) { showDeleteConfirmation(it) }
    }

    /**
     * Request codes group the editors: 1001 for the activation list, 1002 for the device, timer
     * and trigger group editors, 1003 for the action list, 1004 for the four single action editors
     * and 1005 for user selection.
     */
    private fun openActivationEditor(activations: Activations?) {
        getHostActivity()?.startActivityForResult(
            SceneEditorActivity.createIntent(
                context,
                SelectionType.ACTIVATION,
                activations
            ),
            1001
        )
    }

    private fun openActionEditor(actions: Array<HttpSceneAction>) {
        getHostActivity()?.startActivityForResult(
            SceneEditorActivity.createIntent(
                context,
                SelectionType.ACTION,
                actions = actions
            ),
            1003
        )
    }

    /**
     * A non-null message opens a new error dialog; null only dismisses the dialog held in
     * loadingDialog, if any.
     */
    private fun showErrorDialog(errorMessage: String?) {
        errorMessage?.let { showErrorMessage(it) } ?: run {loadingDialog?.dismiss()}
    }

    private fun openDeviceTriggerEditor(trigger: DeviceTriggerData) {
        getHostActivity()?.startActivityForResult(
            SceneEditorActivity.createDeviceTriggerIntent(context, trigger),
            1002
        )

    }

    private fun openTimerTriggerEditor(trigger: TimerTriggerData) {
        getHostActivity()?.startActivityForResult(
            SceneEditorActivity.createTimerTriggerIntent(context, trigger),
            1002
        )
    }

    private fun openUsersEditor(selectedUsers: SelectUsersData) {
        getHostActivity()?.startActivityForResult(
            SceneEditorActivity.createSelectUsersIntent(context, selectedUsers),
            1005
        )
    }

    private fun showRelationTypeDialog(relationType: RelationType) {
        RelationPickerFragment.create(
            relationType
        ).show(childFragmentManager, RelationPickerFragment::class.java.simpleName)
    }

    private fun submitActivations(triggerList: List<ActivationItem>) {
        activationsAdapter.submitList(triggerList)
    }

    private fun openTriggerGroupEditor(triggerGroup: TriggerGroupActivationData) {
        getHostActivity()?.startActivityForResult(
            SceneEditorActivity.createTriggerGroupActivationIntent(context, triggerGroup),
            1002
        )
    }

    /**
     * The pressed button is ignored; any result from the error dialog sends null back to the view
     * model as the error message.
     */
    private fun clearErrorMessage(button: MessageDisplay.ButtonType) {
        viewModel.setErrorDialogMessage(null)
    }

    private fun openDeviceActionEditor(action: DeviceActionData) {
        getHostActivity()?.startActivityForResult(
            SceneEditorActivity.createDeviceActionIntent(context, action),
            1004
        )
    }

    private fun openHouseModeEditor(action: HouseModeActionData) {
        getHostActivity()?.startActivityForResult(
            SceneEditorActivity.createHouseModeActionIntent(context, action),
            1004
        )
    }

    private fun openLuaScriptEditor(action: LuaScriptActionData) {
        getHostActivity()?.startActivityForResult(
            SceneEditorActivity.createLuaScriptActionIntent(context, action),
            1004
        )
    }

    private fun openHttpRequestEditor(action: HttpRequestActionData) {
        getHostActivity()?.startActivityForResult(
            SceneEditorActivity.createHttpRequestActionIntent(context, action),
            1004
        )
    }

    /**
     * The shown dialog is kept so a later null error message can dismiss it; pressing OK leads to
     * clearErrorMessage through the result listener.
     */
    private fun showErrorMessage(errorMessage: String) {
        loadingDialog = MessageDisplay.MessageBuilder(context)
            .setStyle(MessageDisplay.MessageStyle.DIALOG)
            .setTitleRes(R.string.error)
            .setMessage(errorMessage)
            .setNegativeRes(R.string.ok)
            .setResultListener(::clearErrorMessage)
            .show() as AlertDialog


    }

    private fun updateLoading(isLoading: Boolean) {
        if (isLoading) {
            // Any dialog already showing, tracked or restored after recreation, is dismissed first.
            progressDialog?.dismissAllowingStateLoss()
            (childFragmentManager.findFragmentByTag(ProgressDialogFragment::class.java.simpleName)
                as? ProgressDialogFragment)?.dismissAllowingStateLoss()
            // newInstance gets a null first argument and the please-wait text; its result may be
            // null, and then nothing is shown and progressDialog is left null.
            progressDialog = ProgressDialogFragment
                .newInstance(null, getString(R.string.ui7_please_wait))?.apply {
                    show(
                        this@SceneDetailsFragment.childFragmentManager,
                        ProgressDialogFragment::class.java.simpleName
                    )
                }
        } else {
            // State loss is allowed so that a loading flag arriving after onSaveInstanceState does
            // not throw. Only the most recent dialog is tracked; earlier ones are dismissed when a
            // new one is shown.
            progressDialog?.dismissAllowingStateLoss()
        }
    }

    private fun openBillingDescription() {
        // Started with plain startActivity, so no result comes back from the billing screen.
        startActivity(BillingDescriptionActivity.newIntent(context))
    }

    private fun logError(errorMessage: String) {
        // Errors on this stream are only logged; nothing is shown to the user.
        Logger.e(errorMessage)
    }

    override fun onNameSelected(name: String) {
        viewModel.renameScene(name)
    }

    /**
     * Receives the answer of the house modes dialog opened by showNameDialog.
     */
    override fun onHouseModesChanged(modes: Set<HouseMode.ModeType>) {
        viewModel.setModes(modes)
    }

    /**
     * Room may be null and is passed on as is.
     */
    override fun onRoomSelected(room: Room?) {
        viewModel.setRoom(room)
    }

    override fun onRelationSelected(selectedRelationType: RelationType) {
        viewModel.setRelationType(selectedRelationType)
    }

    private fun updateActivations(enabled: Boolean) {
        activationsAdapter.setEditable(enabled)
        // The editable flag is adapter state rather than part of the items, so a list diff would
        // not see it; notifyDataSetChanged rebinds every row to apply it.
        activationsAdapter.notifyDataSetChanged()
    }

    private fun updateActions(lists: Pair<List<ActionViewData>, List<DeviceWithStaticData>>) {
        // The pair is split so the adapter gets the action rows and the device list as separate
        // arguments, in that order.
        actionsAdapter.submitItems(lists.first, lists.second)
    }

    /**
     * The name emitted by openModesEvent is given to HouseModesDialogFragment, not to a name
     * dialog; its answer arrives in onHouseModesChanged.
     */
    private fun showNameDialog(name: String) {
        HouseModesDialogFragment.newInstance(name).show(
            childFragmentManager,
            HouseModesDialogFragment::class.java.simpleName
        )
    }

    private fun showRoomDialog(room: Room?) {
        // The current room, possibly null, is handed to the picker; the choice returns through
        // onRoomSelected.
        AssignRoomFragment.create(room)
            .show(
                childFragmentManager,
                AssignRoomFragment::class.java.simpleName
            )
    }

    private fun showSceneNameDialog() {
        // Shown when the view model reports an empty name; the two string resources set the
        // dialog's texts.
        SceneNameFragment.create(
            R.string.ui7_scenes_name_your_new_scene,
            R.string.ui7_scenes_step_three_scene_name
        ).show(
            childFragmentManager,
            SceneNameFragment::class.java.simpleName
        )
    }

    private fun showDeleteConfirmation(modeDeleteAction: Pair<DeleteType?, Function0<Unit>>) {
        // Only DELETE_ACTIVATION selects the activation texts; every other type, including null,
        // gets the action texts. Either way the callback in the pair is passed to the dialog
        // unchanged.
        val confirmDialog = if (modeDeleteAction.first == DeleteType.DELETE_ACTIVATION) {
            ConfirmDialogFragment.newInstance(
                R.string.ui8_delete_activation_question,
                R.string.ui8_delete_activation_warning,
                modeDeleteAction.second
            )
        } else {
            ConfirmDialogFragment.newInstance(
                R.string.ui8_delete_action_question,
                R.string.ui8_delete_action_warning,
                modeDeleteAction.second
            )
        }

        confirmDialog.show(childFragmentManager, ConfirmDialogFragment::class.java.simpleName)
    }



    companion object Factory {

        /**
         * The same key is written in newInstance and read in onViewCreated, so the two must stay
         * in step.
         */
        private const val IN_SCENE_DATA = "IN_SCENE_DATA"

        /**
         * Null data is allowed and puts the screen into the new-scene flow.
         */
        fun newInstance(data: HttpSceneData?): SceneDetailsFragment {
            val fragment = SceneDetailsFragment()
            fragment.arguments = Bundle().apply {
                putParcelable(IN_SCENE_DATA, data)
            }
            return fragment
        }

    }

}
