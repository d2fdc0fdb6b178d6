/*
 * Holds the editable state of one scene and turns it into rows and LiveData for the editor screen.
 * That state is the name, room, users, house modes, the activations (device triggers, timers and
 * trigger groups) and the delayed action groups. setSceneData starts the flow: for an existing
 * scene, loadScene copies its parts into the mutable lists and calls updateTriggers and
 * updateActions. Those two rebuild the rows, whose callbacks post one-shot events that open
 * sub-editors or a delete confirmation. Sub-editors report back through the public add, replace
 * and merge methods, which change the lists and rebuild rows; each replace method depends on a
 * select method having stored the edited item's position first. saveOrPrompt and renameScene build
 * an HttpSceneData from the lists, validate it and save it through sceneInteractor.
 */
package com.prilenia.uipro.scenes.details

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.prilenia.actionbuilder.ActionDescriber
import com.prilenia.uipro.base.BaseViewModel
import com.prilenia.viewmodel.SingleLiveEvent
import com.prilenia.modes.HouseModes
import com.prilenia.modes.SceneValidator
import com.prilenia.ui8.app.data.repository.nma.SceneRepository
import com.prilenia.ui8.management.SceneSaver
import com.prilenia.uipro.scenes.details.data.Activations
import com.prilenia.uipro.scenes.details.data.ActionItem
import com.prilenia.uipro.scenes.details.data.ActionType
import com.prilenia.uipro.scenes.details.data.ActionViewData
import com.prilenia.uipro.scenes.details.data.ActivationItem
import com.prilenia.uipro.scenes.details.data.DelayItem
import com.prilenia.uipro.scenes.details.data.DeviceActionData
import com.prilenia.uipro.scenes.details.data.DeviceTriggerData
import com.prilenia.uipro.scenes.details.data.HouseModeActionData
import com.prilenia.uipro.scenes.details.data.HttpRequestActionData
import com.prilenia.uipro.scenes.details.data.ItemKind
import com.prilenia.uipro.scenes.details.data.LuaScriptActionData
import com.prilenia.uipro.scenes.details.data.SelectUsersData
import com.prilenia.uipro.scenes.details.data.TimerTriggerData
import com.prilenia.uipro.scenes.details.data.TriggerGroupActivationData
import com.prilenia.uipro.scenes.details.confirm.DeleteType
import com.prilenia.uipro.scenes.details.relation.RelationType
import com.prilenia.uipro.scenes.editor.action.httprequest.RequestHeaderItem
import com.prilenia.util.HubState
import com.lordemex.android.R
import com.lordemex.data.application.Injection
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.isNotNull
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes.HubScenesArgsMap
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes.Script
import com.lordemex.data.service.mios.models.account.AccountUsersListItem
import com.lordemex.data.service.mios.models.cloud.scene.requests.GetGlobalSceneRequest
import com.lordemex.data.service.mios.models.controller.userdata.http.Room
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HouseMode
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpActionData
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpScene
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpSceneAction
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.SceneTimer
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.Trigger
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.TriggerGroup
import com.lordemex.data.service.mios.models.controller.userdata.scene.ActionParam
import com.lordemex.domain.repositories.base.DeviceRepository
import com.lordemex.domain.repositories.base.UnitRepository
import com.lordemex.domain.util.applyIoMainCompletable
import com.lordemex.domain.util.applyIoMainSingle
import com.lordemex.domain.account.tasks.AccountUsersUseCase
import com.lordemex.domain.controller.device.BroadlinkCodesListLoader
import com.lordemex.domain.userrestrictions.UserRestrictions
import com.lordemex.domain.userrestrictions.UserRestrictionsRepository
import com.lordemex.domain.useCases.scene.models.HttpSceneData
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData
import hu.akarnokd.rxjava.interop.RxJavaInterop
import timber.log.Timber
import java.util.Calendar

/**
 * Device lists come from deviceRepository and controller time from unitRepository. Saving and the
 * list of existing scenes come from sceneInteractor, script names from sceneNmaRepository, and the
 * limits checked before opening editors from getUserRestrictionsUseCase.
 */
class SceneEditorViewModel(
    application: Application,
    private val deviceRepository: DeviceRepository,
    private val unitRepository: UnitRepository,
    private val sceneInteractor: SceneSaver,
    private val sceneNmaRepository: SceneRepository,
    private val getUserRestrictionsUseCase: UserRestrictionsRepository,
    private val getBroadlinkCodesListUseCase: BroadlinkCodesListLoader
) : BaseViewModel(application) {
    /**
     * Read by buildActionItem when rows are built, flipped by toggleActionsEditMode, and reset to
     * false by updateActions once no action rows remain.
     */
    private var isActionsEditMode: Boolean = false
    /**
     * Stays null until loadUsers succeeds; updateUsers treats null as an empty list, and openUsers
     * passes it on as it is.
     */
    private var accountUsers: List<AccountUsersListItem>? = null
    /**
     * Written by buildSceneData as the room id; null stands for no room and is saved as "0".
     */
    private var roomSelected: Room? = null

    /**
     * Both methods compare with equals, so a row whose fields changed is not seen as the same item
     * and DiffUtil handles it as a removal plus an insertion.
     */
    val activationsDiffCallback: DiffUtil.ItemCallback<ActivationItem> =
        object : DiffUtil.ItemCallback<ActivationItem>() {
            override fun areItemsTheSame(oldItem: ActivationItem, newItem: ActivationItem): Boolean =
                oldItem == newItem

            override fun areContentsTheSame(oldItem: ActivationItem, newItem: ActivationItem): Boolean =
                oldItem == newItem
        }

    /**
     * Same equality rule as activationsDiffCallback, applied to both action rows and delay rows.
     */
    val actionsDiffCallback: DiffUtil.ItemCallback<ActionViewData> =
        object : DiffUtil.ItemCallback<ActionViewData>() {
            override fun areItemsTheSame(oldItem: ActionViewData, newItem: ActionViewData): Boolean =
                oldItem == newItem

            override fun areContentsTheSame(oldItem: ActionViewData, newItem: ActionViewData): Boolean =
                oldItem == newItem
        }

    /**
     * Labels start from resource strings and are replaced by loadScene and by the public setters.
     */
    val sceneName: MutableLiveData<String> = MutableLiveData("")
    val roomName: MutableLiveData<String> = MutableLiveData(getString(R.string.ui7_general_ucase_no_room))
    val usersName: MutableLiveData<String> = MutableLiveData(getString(R.string.ui8_no_users_selected))
    val modeName: MutableLiveData<String> = MutableLiveData(getString(R.string.ui8_any_mode))
    val activationsEditTitle: MutableLiveData<String> = MutableLiveData(getString(R.string.ui7_scenes_edit_scene))
    val actionsEditTitle: MutableLiveData<String> = MutableLiveData(getString(R.string.ui7_scenes_edit_scene))

    /**
     * Most of these flags are written with postValue, so observers see the new value on the main
     * thread after the current call returns.
     */
    val showUsers: MutableLiveData<Boolean> = MutableLiveData(true)
    val isActivationsEditVisible: MutableLiveData<Boolean> = MutableLiveData(false)
    val isAddActivationEnabled: MutableLiveData<Boolean> = MutableLiveData(true)
    val hasActions: MutableLiveData<Boolean> = MutableLiveData(false)
    val isAdminMode: MutableLiveData<Boolean> = MutableLiveData(false)
    val isActionsEditVisible: MutableLiveData<Boolean> = MutableLiveData(false)
    val isRelationTypeVisible: MutableLiveData<Boolean> = MutableLiveData(false)
    val controllerHasBle: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Rows from buildListItems, posted by updateTriggers.
     */
    val activations = MutableLiveData<List<ActivationItem>>()
    /**
     * Action rows paired with the device list read when they were posted, so the view can look up
     * devices for each row.
     */
    val actionsWithDevices = MutableLiveData<Pair<List<ActionViewData>, List<DeviceWithStaticData>>>()
    /**
     * Starts as AND to match the relationType field below.
     */
    val relationTypeLabel: MutableLiveData<String> = MutableLiveData(getString(RelationType.AND.descriptionRes))

    /**
     * One-shot events the view consumes to open sub-editors, dialogs or prompts. Payloads built
     * with toTypedArray hand over a new array holding the same elements as the list.
     */
    val openActivationsEvent = SingleLiveEvent<Activations>()
    val openActionsEvent = SingleLiveEvent<Array<HttpSceneAction>>()
    val openModesEvent = SingleLiveEvent<String>()
    val openRoomEvent = SingleLiveEvent<Room>()
    val openUsersEvent = SingleLiveEvent<SelectUsersData>()
    val openRelationTypeEvent = SingleLiveEvent<RelationType>()
    val emptyNameEvent = SingleLiveEvent<Boolean>()
    val deviceTriggerEvent = SingleLiveEvent<DeviceTriggerData>()
    val timerTriggerEvent = SingleLiveEvent<TimerTriggerData>()
    val triggerGroupEvent = SingleLiveEvent<TriggerGroupActivationData>()
    val deviceActionEvent = SingleLiveEvent<DeviceActionData>()
    val houseModeActionEvent = SingleLiveEvent<HouseModeActionData>()
    val luaScriptActionEvent = SingleLiveEvent<LuaScriptActionData>()
    val httpRequestActionEvent = SingleLiveEvent<HttpRequestActionData>()
    val limitReachedEvent = SingleLiveEvent<Boolean>()
    /**
     * Pairs the kind of deletion with the lambda that performs it; the list only changes when the
     * receiver invokes the lambda.
     */
    val dialogEvent = SingleLiveEvent<Pair<DeleteType, () -> Unit>>()

    /**
     * Unlike most flags this one is written with value, so writes must happen on the main thread.
     * toggleActivationsEditMode reads it back right after writing it.
     */
    var isActivationsEditMode: MutableLiveData<Boolean> = MutableLiveData(false)
        private set

    /**
     * Positions stored by selectTrigger, selectTimer and selectTriggerGroup, with -1 when nothing
     * is selected. The matching replace method swaps the item at that position and resets it to
     * -1, so a replace without a prior select does nothing. indexOf also yields -1 when the item
     * is not in the list.
     */
    private var selectedTriggerIndex: Int = -1
    private var selectedTimerIndex: Int = -1
    private var selectedGroupIndex: Int = -1
    /**
     * loadCalendar replaces this with the controller's current time. Until then, and throughout
     * admin mode where loadCalendar is never called, SceneValidator gets the device's own
     * calendar.
     */
    private var controllerCalendar = Calendar.getInstance()

    /**
     * Read once at construction. When local mode is on, activation editing is hidden, adding
     * activations is disabled, and opening editors first checks user restrictions.
     */
    private val isAdmin: Boolean = HubState.isLocalModeOn()
    /**
     * Gates isActionsEditVisible in updateActions.
     */
    private val hasHouseMode: Boolean = getResources().getBoolean(R.bool.hasHouseModeItemOnScenes)

    /**
     * buildSceneData hands its scene to HttpScene.Builder before overriding the edited fields.
     */
    private var sceneData: HttpSceneData = HttpSceneData.Builder().build()
    /**
     * Set to false by loadScene and passed to sceneInteractor.saveScene along with the data.
     */
    private var isNewScene: Boolean = true
    private var relationType: RelationType = RelationType.AND
    /**
     * Starts with every selectable mode, the same default loadScene passes to parseModes.
     */
    private var selectedModes: Set<HouseMode.ModeType> = HouseModes.instance.getSelectableModes().toSet()
    /**
     * These lists are edited in place by the add, replace and delete methods. loadScene assigns
     * the scene's own lists here, so later edits go into those list objects.
     */
    private var triggers: MutableList<Trigger> = ArrayList()
    private var timers: MutableList<SceneTimer> = ArrayList()
    private var triggerGroups: MutableList<TriggerGroup> = ArrayList()
    /**
     * Each HttpSceneAction is one delay group: a delay in seconds and the actions that run after
     * it.
     */
    private var actions: MutableList<HttpSceneAction> = ArrayList()
    /**
     * Comma-separated user ids, matched against userPK in updateUsers.
     */
    private var usersId: String = ""

    /**
     * Marks whether the current controller key is among the BLE controllers found by discovery.
     */
    init {
        val bleControllers = Injection.provideBleDiscoveryManager().getBleControllers()
        val controllerKey = Injection.provideControllerKey()
        controllerHasBle.value = bleControllers.containsKey(controllerKey)
    }

    private fun describeActions(list: List<HttpActionData>): String =
        ActionDescriber.instance.describeActions(list)

    /**
     * Checks run in order. A non-empty device id always gives DEVICE. Otherwise a list of exactly
     * one action is classified by its service; for example, one action whose service is the
     * set-house-mode method name gives HOUSE_MODE. Every other shape, including a list of two
     * non-device actions, falls back to DEVICE.
     */
    private fun resolveActionType(deviceId: String?, list: List<HttpActionData>): ActionType {
        if (!deviceId.isNullOrEmpty())
            return ActionType.DEVICE

        if (list.size == 1 && list.firstOrNull()?.service == HubScenesArgsMap.SET_HOUSE_MODE.methodName)
            return ActionType.HOUSE_MODE

        if (list.size == 1 && list.firstOrNull()?.service == HubScenesArgsMap.RUN_CUSTOM_SCRIPT_COMMAND.methodName)
            return ActionType.LUA_SCRIPT

        if (list.size == 1 && list.firstOrNull()?.service == HubScenesArgsMap.SEND_HTTP_REQUEST_COMMAND.methodName)
            return ActionType.HTTP_REQUEST

        return ActionType.DEVICE
    }

    /**
     * The timer is removed only when the dialog lambda runs; remove uses equals, so it drops the
     * first timer equal to the one shown.
     */
    private fun deleteTimer(timer: SceneTimer) {
        dialogEvent.postValue(Pair<DeleteType, () -> Unit>(DeleteType.DELETE_ACTIVATION) {
            timers.remove(timer)
            updateTriggers()
        })
    }

    /**
     * Same deferred removal as deleteTimer, applied to device triggers.
     */
    private fun deleteTrigger(trigger: Trigger) {
        dialogEvent.postValue(Pair<DeleteType, () -> Unit>(DeleteType.DELETE_ACTIVATION) {
            triggers.remove(trigger)
            updateTriggers()
        })
    }

    /**
     * Splits the seconds into hours, minutes and seconds and picks a format by which parts are
     * non-zero. For example, 3725 gives 1, 2 and 5 and uses the full form; 120 gives 0, 2 and 0
     * and uses the min form; 3600 uses the hr form. A delay of 0 leaves the text empty.
     */
    private fun formatDelay(delay: Int): String {
        val hours = delay / 3600
        val rest = delay % 3600
        val minutes = rest / 60
        val seconds = rest % 60
        val waitFor = getString(R.string.ui7_scenes_step_two_delay_wait_for_simple)
        var text = ""
        if (hours != 0 || minutes != 0 || seconds != 0) {
            if (hours != 0 && minutes != 0 && seconds != 0) {
                text = "$waitFor ${hours}h ${minutes}m ${seconds}s"
            } else if (hours != 0 && minutes != 0) {
                text = "$waitFor ${hours}h ${minutes}m "
            } else if (hours != 0 && seconds != 0) {
                text = "$waitFor ${hours}h ${seconds}s"
            } else if (minutes != 0 && seconds != 0) {
                text = "$waitFor ${minutes}m ${seconds}s"
            } else if (hours == 0 && minutes == 0) {
                text = "$waitFor ${seconds}sec"
            } else if (hours == 0 && seconds == 0) {
                text = "$waitFor ${minutes}min"
            } else if (minutes == 0 && seconds == 0) {
                text = "$waitFor ${hours}hr"
            }
        }
        return text
    }

    /**
     * Same deferred removal as deleteTimer, applied to trigger groups.
     */
    private fun deleteTriggerGroup(group: TriggerGroup) {
        dialogEvent.postValue(Pair<DeleteType, () -> Unit>(DeleteType.DELETE_ACTIVATION) {
            triggerGroups.remove(group)
            updateTriggers()
        })
    }

    /**
     * Once the dialog lambda runs, only the given actions are removed from their delay group. The
     * group stays in the list even when emptied, and then has delay 0. It is matched by content
     * rather than by position because the row's captured list can outlive later edits.
     */
    private fun removeActionFromGroup(list: List<HttpActionData>, delay: Int) {
        dialogEvent.postValue(Pair<DeleteType, () -> Unit>(DeleteType.DELETE_ACTION) {
            // Groups are identified by delay and by holding the actions. This relies on mergeAction
            // keeping at most one group per delay.
            val target = actions.firstOrNull { it.delay == delay && it.actions?.containsAll(list) == true }
                ?: actions.firstOrNull { it.delay == delay }
            val index = actions.indexOf(target)
            val updatedActions = target?.actions?.toMutableList()
            updatedActions?.removeAll(list.toSet())
            // a group left without actions loses its delay
            val delayToUse = if (updatedActions?.isEmpty() == true) 0 else delay
            val updated = HttpSceneAction(delayToUse, updatedActions)
            actions.removeAt(index)
            actions.add(index, updated)
            updateActions()
        })
    }

    /**
     * Reads the arguments of the first action whose action field equals the service, then posts
     * the event for that editor. A service other than the three handled here posts nothing.
     */
    private fun prepareActionData(action: HttpSceneAction, service: String) {
        if (service == HubScenesArgsMap.SET_HOUSE_MODE.methodName) {
            // The house mode id is the first argument's value. A missing or non-numeric value, or
            // no mode from fromValue, shows the generic error and posts nothing.
            val parameter =
                action.actions?.firstOrNull { it.action == service }?.arguments?.firstOrNull()?.value
            val modeId = parameter?.toIntOrNull()
            val mode = (modeId?.let { HouseMode.ModeType.fromValue(it) })
                ?: return run { showError(R.string.kUnexpectedErrorHappend) }
            houseModeActionEvent.postValue(
                HouseModeActionData(
                    mode,
                    action,
                    actions.toTypedArray()
                )
            )
            return
        }

        if (service == HubScenesArgsMap.RUN_CUSTOM_SCRIPT_COMMAND.methodName) {
            // The script editor gets the first argument's value; without one, the generic error is
            // shown instead.
            val parameter =
                action.actions?.firstOrNull { it.action == service }?.arguments?.firstOrNull()?.value
                    ?: return run { showError(R.string.kUnexpectedErrorHappend) }
            luaScriptActionEvent.postValue(
                LuaScriptActionData(
                    parameter,
                    action,
                    actions.toTypedArray()
                )
            )
            return
        }

        if (service == HubScenesArgsMap.SEND_HTTP_REQUEST_COMMAND.methodName) {
            // Arguments are found by name, so their order in the list does not matter; any that
            // are absent reach the event as null.
            val arguments = action.actions?.firstOrNull { it.action == service }?.arguments
            val urlArgument = arguments?.firstOrNull { it.name == "url" }
            val skipSecurityArgument = arguments?.firstOrNull { it.name == "skipSecurity" }
            val requestArgument = arguments?.firstOrNull { it.name == "request" }
            val userArgument = arguments?.firstOrNull { it.name == "user" }
            val passwordArgument = arguments?.firstOrNull { it.name == "password" }
            val headersArgument = arguments?.firstOrNull { it.name == "headers" }

            // Headers are stored as one JSON object string. Each value is turned into a string,
            // and JSON that cannot be read ends in the catch with an empty header list instead of
            // an error.
            val headersList = try {
                val gson = GsonBuilder().create()
                val headersMap: Map<String, Any> =
                    gson.fromJson(headersArgument?.value.toString(), object : TypeToken<Map<String, Any>>() {}.type)
                headersMap.map { RequestHeaderItem(it.key, it.value.toString()) }
            } catch (error: Exception) {
                error.printStackTrace()
                emptyList()
            }

            httpRequestActionEvent.postValue(
                HttpRequestActionData(
                    urlArgument?.value,
                    skipSecurityArgument?.value,
                    requestArgument?.value,
                    userArgument?.value,
                    passwordArgument?.value,
                    headersList.toMutableList(),
                    action
                )
            )
            return
        }
    }

    /**
     * indexOf uses equals, so when two timers are equal the first one's position is stored.
     */
    private fun selectTimer(timer: SceneTimer) {
        selectedTimerIndex = timers.indexOf(timer)
        timerTriggerEvent.postValue(TimerTriggerData(timer, timers.toTypedArray()))
    }

    /**
     * The trigger's device has to be in the repository list; if it is not, the generic error is
     * shown and no position is stored.
     */
    private fun selectTrigger(trigger: Trigger) {
        val device = deviceRepository.getDeviceList()?.firstOrNull {
            it.device.id == trigger.deviceId
        } ?: return run { showError(R.string.kUnexpectedErrorHappend) }
        selectedTriggerIndex = triggers.indexOf(trigger)
        deviceTriggerEvent.postValue(DeviceTriggerData(device, trigger, triggers.toTypedArray()))
    }

    private fun selectTriggerGroup(group: TriggerGroup) {
        selectedGroupIndex = triggerGroups.indexOf(group)
        triggerGroupEvent.postValue(TriggerGroupActivationData(group, triggerGroups.toTypedArray()))
    }

    /**
     * Keeps the repository devices whose id is in the given list, so a null id list gives an empty
     * selection. Only a null device list shows the error.
     */
    private fun selectDevicesForAction(list: List<String?>?, action: HttpSceneAction) {
        val devices = deviceRepository.getDeviceList()?.filter {
            list?.contains(it.device.id) ?: false
        } ?: return run {
            showError(R.string.kUnexpectedErrorHappend)
        }
        deviceActionEvent.postValue(DeviceActionData(devices, action, actions))
    }

    /**
     * Validation gets the trimmed name, the existing scenes and the controller calendar. Its
     * success callback runs saveScene with the already built data, and its failure callback shows
     * the returned message.
     */
    private fun saveSceneData(name: String) {
        val sceneToSave = buildSceneData(sceneData, name)
        SceneValidator.instance.validateScene(
            sceneToSave.scene,
            name.trim(),
            sceneInteractor.getScenes(),
            controllerCalendar,
            { saveScene(sceneToSave) },
            { messageRes -> setErrorDialogMessage(messageRes) }
        )
    }

    /**
     * The loading flag is cleared on both paths. On failure, the shown text is the save-failed
     * string with the throwable's message appended after a space.
     */
    private fun saveScene(data: HttpSceneData) {
        setIsLoading(true)
        safeSubscribe(sceneInteractor.saveScene(data, isNewScene).applyIoMainCompletable(), {
            setIsLoading(false)
            deviceRepository.getDevices()
            closeView()
        }, { throwable ->
            Timber.e(throwable, "Failed to save scene")
            val message = getString(R.string.kFailedToSaveScene) + " " + throwable.message
            showError(message)
            setIsLoading(false)
        })
    }

    /**
     * A user counts as selected when its userPK is one of the comma-separated ids in value, so
     * "12" matches user 12 only.
     */
    private fun updateUsers(value: String?) {
        // While accountUsers is still null nothing can match, so the no-users label is posted.
        val filteredUsers = (accountUsers ?: emptyList()).filter {
            value?.split(",")?.contains(it.userPK.toString()) == true
        }

        if (filteredUsers.isNotEmpty()) {
            // The label lists the matched ids joined by ", ". For example, value "3,7" with both
            // users present gives "3, 7".
            usersName.postValue(filteredUsers.joinToString { it.userPK.toString() })
            showUsers.postValue(true)
        } else {
            usersName.postValue(getString(R.string.ui8_no_users_selected))
            // With no match, the users row stays visible only while action rows exist.
            showUsers.postValue(actionsWithDevices.value?.first?.isNotEmpty())
        }
    }

    /**
     * Adding stays enabled while the number of top-level rows is below the resource maximum; a
     * group counts as a single row here, unlike in countItems. setSceneData calls this with no
     * items in admin mode, and both flags then come out false.
     */
    private fun updateActivationButtons(items: List<ActivationItem> = emptyList()) {
        isActivationsEditVisible.postValue(items.isNotEmpty() && !isAdmin)
        val canAddMore = items.size < getResources().getInteger(R.integer.atom_max_trigger_count)
        isAddActivationEnabled.postValue(canAddMore && !isAdmin)
    }

    /**
     * The full set is detected by size alone. The set must have values().size - 1 modes when
     * vacation mode is enabled, or values().size - 2 otherwise, to be shown as "any mode". Any
     * other set is shown as its modes joined by commas.
     */
    private fun setHouseModeLabel(set: Set<HouseMode.ModeType>) {
        val allModesSelected = if (getResources().getBoolean(R.bool.hasVacationMode))
            HouseMode.ModeType.values().size - 1 == set.size
        else
            HouseMode.ModeType.values().size - 2 == set.size
        val label = if (allModesSelected)
            getString(R.string.ui8_any_mode)
        else
            set.joinToString { it.toString() }

        modeName.postValue(label)
    }

    /**
     * User loading starts first and fills the users label asynchronously. The lists are taken from
     * the scene before updateTriggers and updateActions run, so the rows reflect them.
     */
    private fun loadScene(sceneData: HttpSceneData) {
        loadUsers(sceneData.scene.usersId)
        isNewScene = false
        this.sceneData = sceneData
        sceneName.postValue(sceneData.scene.name)
        roomName.postValue(sceneData.room?.name ?: getString(R.string.ui7_general_ucase_no_room))
        selectedModes = HouseModes.instance.parseModes(sceneData.scene.modeStatus, HouseModes.instance.getSelectableModes().toSet())
        setHouseModeLabel(selectedModes)
        roomSelected = sceneData.room
        val scene = sceneData.scene
        usersId = scene.usersId ?: ""

        // A key that fromKey does not map keeps the current relation type and label.
        RelationType.fromKey(scene.triggersOperator)?.let {
            relationType = it
            relationTypeLabel.postValue(getString(it.descriptionRes))
        }

        triggers = sceneData.scene.triggers
        timers = sceneData.scene.timers
        // A null trigger group list becomes a fresh empty list, so addTriggerGroup has a list to
        // append to.
        triggerGroups = sceneData.triggerGroups ?: ArrayList()
        updateTriggers()

        actions = sceneData.scene.groups
        updateActions()
        // The action rows name the hub's devices: their list is loaded if no screen did it before.
        safeSubscribe(deviceRepository.getDevices().take(1), { updateActions() })

        // Script names and IR code names are refreshed only over a remote connection. Each refresh
        // rewrites the actions and rebuilds the rows only when something changed.
        if (HubState.isRemoteConnection()) {
            syncScripts()
            syncBroadlinkCodes()
        }
    }

    /**
     * In admin mode the restrictions are fetched behind a loading indicator that doFinally clears
     * on success or error, and onOk runs only after a successful fetch. Otherwise onElse runs at
     * once, with no check.
     */
    private fun checkUserRestrictions(onOk: (UserRestrictions) -> Unit, onElse: () -> Unit) {
        if (isAdmin) {
            setIsLoading(true)
            val restrictions = getUserRestrictionsUseCase.getRestrictions()
                .doFinally { setIsLoading(false) }
            safeSubscribe(restrictions, onOk, { error ->
                Timber.e("Get user restrictions failure: " + error.message)
                showError(R.string.kUnexpectedErrorHappend)
            })
        } else {
            onElse()
        }
    }

    /**
     * Counts every trigger and timer, including those inside groups, but not the groups
     * themselves. For example, 2 triggers, 1 timer and a group of 1 trigger and 2 timers give 6.
     * This is the number checked against the trigger limit.
     */
    private fun countItems(): Int {
        var total = triggers.size + timers.size
        for (group in triggerGroups)
            total += group.timers.size + group.triggers.size
        return total
    }

    /**
     * Puts the device name in place of the _DEVICE_NAME_ placeholder in the trigger's name; a null
     * name gives an empty label.
     */
    private fun triggerLabel(trigger: Trigger): String {
        val label = trigger.name.orEmpty()
        val deviceName = trigger.deviceName
        if (deviceName.isNullOrEmpty())
            return label
        return label.replace("_DEVICE_NAME_", deviceName)
    }

    /**
     * showUsers hides the users row only when there are no action rows and the label still reads
     * the no-users text. The label is read through value, so a post from updateUsers that has not
     * been delivered yet is not seen.
     */
    private fun updateActions() {
        val items = buildActionItems()
        hasActions.postValue(items.isNotEmpty())
        actionsWithDevices.postValue(Pair(items, deviceRepository.getDeviceList() ?: emptyList()))
        isActionsEditVisible.postValue(items.isNotEmpty() && hasHouseMode)
        if (items.isEmpty()) {
            isActionsEditMode = false
            actionsEditTitle.postValue(getString(R.string.ui7_scenes_edit_scene))
        }
        showUsers.postValue(
            !(items.isEmpty() && usersName.value == getString(R.string.ui8_no_users_selected))
        )
    }

    /**
     * The relation type row shows only when there are two or more activation rows.
     */
    private fun updateTriggers() {
        val items = buildListItems()
        isRelationTypeVisible.postValue(items.size >= 2)
        relationTypeLabel.postValue(getString(relationType.descriptionRes))
        updateActivationButtons(items)
        if (items.isEmpty()) {
            // Written with value, so updateTriggers must run on the main thread; it is called from
            // the dialog lambdas and from the public add and replace methods.
            isActivationsEditMode.value = false
            activationsEditTitle.postValue(getString(R.string.ui7_scenes_edit_scene))
        }
        activations.postValue(items)
    }

    /**
     * Groups are shown in delay order, and the stable sort keeps equal delays in list order.
     * Within a group, actions of devices found in the repository come first, one row per device,
     * then one row per action without a device id. An action whose device id is set but not in the
     * repository gets no row. A group with a positive delay gets a delay row first; for example,
     * 90 gives 0, 1 and 30 and the "m s" form.
     */
    private fun buildActionItems(actions: List<HttpSceneAction> = this.actions): List<ActionViewData> {
        return actions.sortedBy { it.delay }.map { sceneAction ->
            // actions of known devices are grouped per device
            val deviceItems = sceneAction.actions
                ?.filter { actionData ->
                    !actionData.deviceId.isNullOrEmpty() &&
                            deviceRepository.getDeviceList()?.any { it.device.id == actionData.deviceId } == true
                }
                ?.groupBy { it.deviceId }
                ?.map { buildActionItem(it.key, it.value, sceneAction) }
                ?.toMutableList()
                ?: ArrayList()
            val otherItems = sceneAction.actions
                ?.filter { it.deviceId.isNullOrEmpty() }
                ?.map { buildActionItem(null, listOf(it), sceneAction) }
                ?.toMutableList()
                ?: ArrayList()
            val items = (deviceItems + otherItems).toMutableList()
            if (sceneAction.delay > 0) {
                items.add(0, ActionViewData(ItemKind.DELAY_ITEM, DelayItem(formatDelay(sceneAction.delay))))
            }
            items
        }.flatten()
    }

    /**
     * Builds one row for either a device's actions or a single non-device action. Its delete
     * lambda removes exactly this list from the group with this delay, and its open lambda sends
     * the row's type to the matching editor.
     */
    private fun buildActionItem(
        deviceId: String?,
        list: List<HttpActionData>,
        action: HttpSceneAction
    ): ActionViewData {
        return ActionViewData(
            ItemKind.ACTION_ITEM,
            ActionItem(
                describeActions(list),
                describeActionTarget(deviceId, list),
                isActionsEditMode,
                list,
                resolveActionType(deviceId, list),
                { removeActionFromGroup(list, action.delay) },
                { type: ActionType ->
                    when (type) {
                        ActionType.HOUSE_MODE ->
                            prepareActionData(action, HubScenesArgsMap.SET_HOUSE_MODE.methodName)
                        ActionType.LUA_SCRIPT ->
                            prepareActionData(action, HubScenesArgsMap.RUN_CUSTOM_SCRIPT_COMMAND.methodName)
                        ActionType.HTTP_REQUEST ->
                            prepareActionData(action, HubScenesArgsMap.SEND_HTTP_REQUEST_COMMAND.methodName)
                        else -> selectDevicesForAction(listOf(deviceId), action)
                    }
                }
            )
        )
    }

    private fun buildListItems(
        triggers: List<Trigger> = this.triggers,
        timers: List<SceneTimer> = this.timers,
        groups: List<TriggerGroup> = this.triggerGroups
    ): List<ActivationItem> {
        // Rows are ordered triggers, then timers, then groups. Each row's callbacks capture the
        // item, so later deletes and selects find it by equality.
        val triggerItems = triggers.map { trigger ->
            ActivationItem(
                R.drawable.trigger_device_static,
                triggerLabel(trigger),
                trigger.deviceName,
                trigger.isNegated,
                { deleteTrigger(trigger) },
                { selectTrigger(trigger) }
            )
        }

        val timerItems = timers.map { timer ->
            val name = timer.name ?: getString(R.string.ui7_general_ucase_schedule)
            ActivationItem(
                R.drawable.trigger_schedule_static,
                name,
                null,
                false,
                { deleteTimer(timer) },
                { selectTimer(timer) }
            )
        }

        val groupItems = groups.map { group ->
            ActivationItem(
                R.drawable.ic_scene_group,
                group.name,
                groupEventsText(group),
                group.isNegated,
                { deleteTriggerGroup(group) },
                { selectTriggerGroup(group) }
            )
        }

        return triggerItems + timerItems + groupItems
    }

    /**
     * Errors are ignored, and the rows are rebuilt only when at least one action was changed.
     */
    private fun syncBroadlinkCodes() {
        // adds the name of each known IR code as "text" argument
        safeSubscribe(
            getBroadlinkCodesListUseCase.getBroadlinkCodesList(GetGlobalSceneRequest("")),
            { broadlinkCodesList ->
                var changed = false
                if (actions.isNotEmpty()) {
                    actions = actions.map { sceneAction ->
                        val sceneActions = sceneAction.actions?.map { httpAction ->
                            if (httpAction.service == "urn:schemas-micasaverde-com:device:IrTransmitter:1") {
                                val code = httpAction.argumentsMap["Value"]
                                val codeInfo =
                                    broadlinkCodesList.list?.entries?.firstOrNull { it.value.code == code }?.value
                                // Actions whose code is not in the list are kept as they are.
                                if (null != codeInfo) {
                                    val arguments = httpAction.arguments?.toMutableList()
                                    arguments?.add(ActionParam("text", codeInfo.name))
                                    changed = true
                                    HttpActionData(httpAction.deviceId, httpAction.service, httpAction.action, arguments)
                                } else
                                    httpAction
                            } else
                                httpAction
                        }
                        HttpSceneAction(sceneAction.delay, (sceneActions as List<HttpActionData>).toMutableList())
                    }.toMutableList()
                }
                if (changed)
                    updateActions()
            },
            { }
        )
    }

    /**
     * Copies the editor state onto a new scene: relation key, the lists, trimmed name, serialized
     * modes, room id ("0" with no room) and user ids. Trigger groups are set beside the scene, not
     * inside it.
     */
    private fun buildSceneData(data: HttpSceneData, name: String): HttpSceneData {
        val room = roomSelected
        val scene = HttpScene.Builder(data.scene)
            .setTriggersOperator(relationType.key)
            .setTriggers(triggers)
            .setTimers(timers)
            .setGroups(actions)
            .setName(name.trim())
            .setModeStatus(HouseModes.instance.serializeModes(selectedModes))
            .setRoomId(room?.id ?: "0")
            .setUsersId(usersId)
            .build()

        return HttpSceneData.Builder()
            .setScene(scene)
            .setTriggerGroups(triggerGroups)
            .build()
    }

    /**
     * Until this result arrives, validation uses the calendar created at construction.
     */
    private fun loadCalendar() {
        safeSubscribe(unitRepository.currentTime.applyIoMainSingle(), { calendar ->
            controllerCalendar = calendar
        })
    }

    /**
     * Uses the singular string only for a total of exactly one. For example, 1 trigger and 0
     * timers give "1 " plus the singular word, while 2 triggers and 1 timer give "3 " plus the
     * plural; an empty group gives 0 with the plural.
     */
    private fun groupEventsText(group: TriggerGroup): String {
        val total = group.triggers.size + group.timers.size
        if (total == 1)
            return "1 " + getString(R.string.ui7_general_lcase_event)
        return "$total " + getString(R.string.ui7_general_lcase_events)
    }

    /**
     * Errors are ignored, and the rows are rebuilt only when a name was added.
     */
    private fun syncScripts() {
        // refreshes the "text" argument of script actions with the current script names
        safeSubscribe(sceneNmaRepository.getScripts(), { newScriptList: List<Script> ->
            var changed = false

            if (actions.isNotEmpty()) {
                actions = actions.map { sceneAction ->
                    val sceneActions = sceneAction.actions?.map { httpAction ->
                        if (httpAction.service == HubScenesArgsMap.RUN_CUSTOM_SCRIPT_COMMAND.methodName) {
                            val scriptId = httpAction.argumentsMap["Value"]
                            val scriptName = httpAction.argumentsMap["text"]
                            val script = newScriptList.firstOrNull { it._id == scriptId }
                            val name = script?.name
                            // A text argument is added only when the script exists and its name
                            // differs from the stored text; all other actions are reused as they
                            // are.
                            if (null != name && name != scriptName) {
                                val arguments = httpAction.arguments?.toMutableList()
                                arguments?.add(ActionParam("text", name))
                                changed = true
                                HttpActionData(httpAction.deviceId, httpAction.service, httpAction.action, arguments)
                            } else
                                httpAction
                        } else
                            httpAction
                    }
                    HttpSceneAction(sceneAction.delay, sceneActions?.toMutableList())
                }.toMutableList()
            }

            if (changed)
                updateActions()
        }, { })
    }

    /**
     * Picks the row's target text. A device action shows the device's name, or empty if the device
     * is not in the list. A lone script action shows nothing and a lone HTTP action shows its url
     * argument. Anything else, including lists of several actions, shows the house mode label.
     */
    private fun describeActionTarget(deviceId: String?, list: List<HttpActionData>): String {
        if (deviceId.isNotNull()) {
            return deviceRepository.getDeviceList()
                ?.firstOrNull { it.device.id == deviceId }
                ?.device
                ?.name
                ?: ""
        }
        if (list.size == 1 && list.firstOrNull()?.service == HubScenesArgsMap.RUN_CUSTOM_SCRIPT_COMMAND.methodName)
            return ""
        if (list.size != 1 || list.firstOrNull()?.service != HubScenesArgsMap.SEND_HTTP_REQUEST_COMMAND.methodName)
            return getString(R.string.ui7_house_mode)
        return list.firstOrNull()?.arguments?.firstOrNull { it.name == "url" }?.value ?: ""
    }

    /**
     * The default "" matches no numeric userPK, so a new scene shows the no-users label once the
     * users arrive.
     */
    private fun loadUsers(selectedUsersId: String? = "") {
        val accountUsersObservable = AccountUsersUseCase().execute()
        safeSubscribe(RxJavaInterop.toV2Observable(accountUsersObservable), { response ->
            accountUsers = response.users
            updateUsers(selectedUsersId)
        }, { error ->
            showError(R.string.ui7_account_get_users_list_error)
            Timber.e(error, "Failed to load users")
        })
    }

    /**
     * Keeps at most one group per delay. Actions for a delay that is already present are appended
     * after that group's actions, in the group's position; a new delay is added at the end. For
     * example, merging a delay-30 action into groups [0, 30] extends the second one.
     */
    fun mergeAction(sceneAction: HttpSceneAction) {
        val index = actions.indexOfFirst { it.delay == sceneAction.delay }
        if (index >= 0) {
            val oldAction = actions[index]
            actions.removeAt(index)
            val allActions = ArrayList<HttpActionData>()
            oldAction.actions?.forEach {
                allActions.add(it)
            }
            sceneAction.actions?.forEach {
                allActions.add(it)
            }
            actions.add(index, HttpSceneAction(sceneAction.delay, allActions))
        } else
            actions.add(sceneAction)

        updateActions()
    }

    /**
     * Flips the mode and copies the posted rows with the new flag instead of rebuilding them from
     * actions. The rows are read through value, so a post from updateActions that has not been
     * delivered yet is not included.
     */
    fun toggleActionsEditMode() {
        isActionsEditMode = !isActionsEditMode
        val items = actionsWithDevices.value?.first?.map {
            it.copy(it.type, it.data.withEditing(isActionsEditMode))
        }
        actionsWithDevices.postValue(Pair(items ?: emptyList(), deviceRepository.getDeviceList() ?: emptyList()))
        val titleRes = if (isActionsEditMode) R.string.ui7_general_ucase_done else R.string.ui7_scenes_edit_scene
        actionsEditTitle.postValue(getString(titleRes))
    }

    /**
     * Edits an action inside its delay group. The old group is found by the old delay and by
     * holding the old actions. If no group has that delay, index is -1 and the removeAt below
     * throws. Within the group, an old action is dropped when the new actions hold one with the
     * same deviceId and service. If the delay changed, the new action is merged into its new delay
     * group. Otherwise the kept actions and the new ones stay together in place.
     */
    fun replaceAction(oldSceneAction: HttpSceneAction, newSceneAction: HttpSceneAction) {
        var oldGroup = actions.firstOrNull { it.delay == oldSceneAction.delay && it.actions?.containsAll(oldSceneAction.actions.orEmpty()) == true }
            ?: actions.firstOrNull { it.delay == oldSceneAction.delay }
        val index = actions.indexOf(oldGroup)
        // Expects at least one new action; only the first one's device id is checked.
        val deviceId = newSceneAction.actions?.get(0)?.deviceId
        if (deviceId != null) {
            val device = deviceRepository.getDeviceList()?.firstOrNull { it.device.idPK == deviceId }
            // For a zone thermostat, every old action of that device is dropped from the group
            // copy, not only those sharing a service with the new ones.
            if (device != null && device.device?.deviceType == "urn:schemas-upnp-org:device:HVAC_ZoneThermostat:1") {
                // previous actions of the same zone thermostat are replaced
                val otherActions = oldGroup?.actions?.filter { it.deviceId != device.device.id }
                oldGroup = HttpSceneAction(oldGroup?.delay ?: 0, otherActions)
            }
        }

        val group = oldGroup
        val remaining = group?.actions?.filter { oldAction ->
            newSceneAction.actions?.none {
                it.deviceId == oldAction.deviceId && it.service == oldAction.service
            } ?: true
        }
        // The group is removed first and then either put back or merged, so index still names its
        // slot. For example, moving one action from delay 0 to 60 puts the other delay-0 actions
        // back at index and merges the moved action into the delay-60 group.
        actions.removeAt(index)
        if (oldSceneAction.delay != newSceneAction.delay) {
            // When nothing is left, the old group is not put back at all.
            if (remaining != null && remaining.isEmpty()) {
                mergeAction(newSceneAction)
            } else {
                actions.add(index, HttpSceneAction(group?.delay ?: 0, remaining?.toMutableList()))
                mergeAction(newSceneAction)
            }
        } else {
            // With an unchanged delay the kept actions come first, followed by the new ones.
            val merged = remaining?.plus(newSceneAction.actions ?: ArrayList())
            actions.add(index, HttpSceneAction(oldSceneAction.delay, merged?.toMutableList()))
        }
        updateActions()
    }

    fun addTriggerGroup(triggerGroup: TriggerGroup) {
        triggerGroups.add(triggerGroup)
        updateTriggers()
    }

    fun toggleActivationsEditMode() {
        // Treats a null value as false, so the first toggle turns edit mode on.
        isActivationsEditMode.value = isActivationsEditMode.value != true
        val titleRes = if (isActivationsEditMode.value == true) R.string.ui7_general_ucase_done
        else R.string.ui7_scenes_edit_scene
        activationsEditTitle.postValue(getString(titleRes))
    }

    fun replaceTriggerGroup(triggerGroup: TriggerGroup) {
        // Acts only after selectTriggerGroup stored a position. Clearing the position makes a
        // second replace do nothing.
        if (selectedGroupIndex > -1) {
            triggerGroups.removeAt(selectedGroupIndex)
            triggerGroups.add(selectedGroupIndex, triggerGroup)
            selectedGroupIndex = -1
            updateTriggers()
        }
    }

    fun openActions() {
        // Posts a copy of the delay groups as an array.
        val showActions = {
            openActionsEvent.postValue(actions.toTypedArray())
        }
        // Outside admin mode the editor opens at once. In admin mode it opens only while the
        // number of delay groups is under the action limit; limitReachedEvent is set with value,
        // so this callback must run on the main thread.
        checkUserRestrictions({ userRestrictions ->
            if (userRestrictions.globalSceneActions.isLimitReached(actions.size))
                limitReachedEvent.value = true
            else
                showActions()
        }, showActions)
    }

    fun openActivations() {
        val showActivations = {
            openActivationsEvent.postValue(Activations(triggers, timers, triggerGroups))
        }
        // Activations are limited by countItems, which also counts the triggers and timers inside
        // groups.
        checkUserRestrictions({ userRestrictions ->
            if (userRestrictions.globalSceneTriggers.isLimitReached(countItems()))
                limitReachedEvent.value = true
            else
                showActivations()
        }, showActivations)
    }

    fun replaceTrigger(trigger: Trigger) {
        if (selectedTriggerIndex > -1) {
            triggers.removeAt(selectedTriggerIndex)
            triggers.add(selectedTriggerIndex, trigger)
            selectedTriggerIndex = -1
            updateTriggers()
        }
    }

    fun setModes(modes: Set<HouseMode.ModeType>) {
        selectedModes = modes
        setHouseModeLabel(modes)
    }

    fun renameScene(sceneName: String) {
        // Saves with the argument itself rather than reading sceneName back, since the posted
        // value may not be readable yet.
        this.sceneName.postValue(sceneName)
        saveSceneData(sceneName)
    }

    fun setRelationType(selectedRelationType: RelationType) {
        relationType = selectedRelationType
        relationTypeLabel.postValue(getString(selectedRelationType.descriptionRes))
    }

    fun setRoom(room: Room?) {
        roomSelected = room
        roomName.postValue(room?.name ?: getString(R.string.ui7_general_ucase_no_room))
    }

    fun saveOrPrompt() {
        val name = sceneName.value

        // A null or empty name asks the view for one instead of saving. A name of only spaces
        // passes here and is trimmed during validation and building.
        if (name.isNullOrEmpty()) {
            emptyNameEvent.postValue(true)
            return
        }

        saveSceneData(name)
    }

    fun openModes() {
        openModesEvent.postValue(HouseModes.instance.serializeModes(selectedModes))
    }

    fun openRelationType() {
        openRelationTypeEvent.postValue(relationType)
    }

    fun openRoom() {
        openRoomEvent.postValue(roomSelected)
    }

    fun openUsers() {
        openUsersEvent.postValue(SelectUsersData(usersId, accountUsers))
    }

    fun updateUsersId(usersId: String?) {
        // A null id string leaves the selection and label unchanged.
        val it = usersId ?: return
        this.usersId = it
        updateUsers(it)
    }

    fun addTimer(timer: SceneTimer) {
        timers.add(timer)
        updateTriggers()
    }

    fun addTrigger(trigger: Trigger) {
        triggers.add(trigger)
        updateTriggers()
    }

    fun setSceneData(data: HttpSceneData?) {
        // Admin mode skips loadCalendar and, for a new scene, does not load users either. Outside
        // admin mode the controller time is requested first, then either the users for a new scene
        // or the whole scene through loadScene.
        if (isAdmin) {
            isAdminMode.postValue(true)
            updateActivationButtons()
            if (data == null) {
                return
            }
            loadScene(data)
            return
        }
        loadCalendar()
        if (data == null) {
            loadUsers()
            return
        }
        loadScene(data)
    }

    fun replaceTimer(timer: SceneTimer) {
        // Same stored-position rule as replaceTriggerGroup, applied to timers and selectTimer.
        if (selectedTimerIndex > -1) {
            timers.removeAt(selectedTimerIndex)
            timers.add(selectedTimerIndex, timer)
            selectedTimerIndex = -1
            updateTriggers()
        }
    }
}
