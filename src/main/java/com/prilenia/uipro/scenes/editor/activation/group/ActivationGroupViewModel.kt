/*
 * Backs a screen for building or editing one named group of scene activations, keeping device
 * triggers and timers in private mutable lists that the view reads as LiveData rows and flags.
 * loadGroup seeds the state from an existing group and the names of the other groups; the item
 * callbacks, listener overrides and relation or negation setters then change that state, each list
 * change ending in refreshState. Editing is two-step: editTrigger or editTimer records the item's
 * index and posts an event, and the matching onTriggerEdited or onTimerEdited replaces the item at
 * that index. Saving checks the name and posts the assembled TriggerGroup through groupEvent.
 */
package com.prilenia.uipro.scenes.editor.activation.group

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import com.prilenia.uipro.base.BaseViewModel
import com.prilenia.viewmodel.SingleLiveEvent
import com.prilenia.uipro.common.views.ControlSwitch
import com.prilenia.uipro.scenes.details.data.ActivationItem
import com.prilenia.uipro.scenes.details.data.Activations
import com.prilenia.uipro.scenes.details.data.DeviceTriggerData
import com.prilenia.uipro.scenes.details.data.TimerTriggerData
import com.prilenia.uipro.scenes.details.data.TriggerGroupActivationData
import com.prilenia.uipro.scenes.details.relation.RelationType
import com.lordemex.android.R
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.RelationBlockType
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.SceneTimer
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.Trigger
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.TriggerGroup
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.sameWith
import com.lordemex.domain.repositories.base.DeviceRepository

class ActivationGroupViewModel(
    application: Application,
    private val deviceRepository: DeviceRepository
) : BaseViewModel(application), ControlSwitch.OnCheckedChangeListener,
    SceneActivationGroupFragment.TriggerSelectionListener {
    /**
     * Names here must not be reused; loadGroup drops the group being edited from this copy, so
     * keeping its own name passes the check, while null skips the check entirely.
     */
    private var groups: MutableList<TriggerGroup>? = null

    val groupName = MutableLiveData("")
    val hasMultipleTriggers = MutableLiveData<Boolean>(false)
    val hasTriggers = MutableLiveData<Boolean>(false)
    val title = MutableLiveData(getString(R.string.ui7_scenes_edit_scene))
    val canGroupItems = MutableLiveData<Boolean>(false)
    val items = MutableLiveData<List<ActivationItem>>()
    val canAddTrigger = MutableLiveData(true)
    val relationLabel = MutableLiveData<String>(getString(RelationType.AND.descriptionRes))

    val saveRequested = SingleLiveEvent<Boolean>()
    val activationsEvent = SingleLiveEvent<Activations>()
    val relationTypeEvent = SingleLiveEvent<RelationType>()
    val emptyNameEvent = SingleLiveEvent<Boolean>()
    val groupEvent = SingleLiveEvent<TriggerGroup>()
    val deviceTriggerEvent = SingleLiveEvent<DeviceTriggerData>()
    val timerTriggerEvent = SingleLiveEvent<TimerTriggerData>()

    val isDone = MutableLiveData(false)
    val itemCallback: DiffUtil.ItemCallback<ActivationItem> = ItemDiffCallback()

    /**
     * A value of -1 means no edit is pending; the edit callbacks ignore results while it holds.
     */
    private var editingTriggerIndex = -1
    private var editingTimerIndex = -1

    private var negated = false
    private var relationType: RelationType = RelationType.AND

    private var triggers = mutableListOf<Trigger>()
    private var timers = mutableListOf<SceneTimer>()

    private fun editTimer(timer: SceneTimer) {
        // indexOf returns the first equal timer, or -1 if none, in which case onTimerEdited later
        // does nothing.
        editingTimerIndex = timers.indexOf(timer)
        timerTriggerEvent.postValue(TimerTriggerData(timer, timers.toTypedArray()))
    }

    private fun editTrigger(trigger: Trigger) {
        // If the trigger's device is not in the repository list, or the list is null, an error is
        // shown and no edit starts, so editingTriggerIndex keeps its previous value.
        val device = deviceRepository.getDeviceList()?.find { it.device.id == trigger.deviceId }
        if (device == null) {
            showError(R.string.kUnexpectedErrorHappend)
            return
        }

        editingTriggerIndex = triggers.indexOf(trigger)
        deviceTriggerEvent.postValue(
            DeviceTriggerData(
                device,
                trigger,
                triggers.toTypedArray()
            )
        )
    }

    private fun saveGroupNamed(name: String) {
        // Duplicate names are rejected before anything is built, so no group is posted for them.
        if (groups?.any { it.name == name } == true) {
            showError(R.string.ui8_group_name_unique_error)
            return
        }

        // RelationBlockType.valueOf throws IllegalArgumentException if no constant shares the
        // RelationType's name.
        val group = TriggerGroup(
            name,
            negated,
            RelationBlockType.valueOf(relationType.name),
            triggers,
            timers
        )

        groups?.any { it.sameWith(group) }
        groupEvent.postValue(group)
    }

    private fun buildListItems(
        triggers: List<Trigger>,
        timers: List<SceneTimer>
    ): List<ActivationItem> {
        // Triggers come first, then timers, so positions in this list match neither source list
        // index for timers.
        val result = ArrayList<ActivationItem>(triggers.size)

        triggers.forEach { trigger ->
            result.add(
                ActivationItem(
                    R.drawable.trigger_device_static,
                    trigger.resolveTriggerName(),
                    trigger.deviceName,
                    trigger.isNegated,
                    { removeTrigger(trigger) },
                    { editTrigger(trigger) }
                )
            )
        }

        // A timer without a name falls back to the generic schedule label and shows no subtitle or
        // negation.
        timers.forEach { timer ->
            result.add(
                ActivationItem(
                    R.drawable.trigger_schedule_static, timer.name
                        ?: getString(R.string.ui7_general_ucase_schedule),
                    null,
                    false,
                    { removeTimer(timer) },
                    { editTimer(timer) }
                )
            )
        }

        return result
    }

    // Substitutes the device name into the trigger's name template.
    private fun Trigger.resolveTriggerName(): String {
        // Example: name "_DEVICE_NAME_ is on" with deviceName "Lamp" gives "Lamp is on"; a null or
        // empty device name leaves the placeholder in place, and a null name gives an empty
        // string.
        val result = this.name ?: ""
        val deviceName = this.deviceName
        return if (!deviceName.isNullOrEmpty()) result.replace("_DEVICE_NAME_", deviceName)
        else result
    }

    private fun refreshState() {
        // Counts below cover triggers and timers together: with one of each, size 2 enables
        // grouping and marks multiple triggers.
        val newItems = buildListItems(triggers, timers)
        hasTriggers.postValue(newItems.isNotEmpty())
        canGroupItems.postValue(newItems.size >= 2)
        relationLabel.postValue(getString(relationType.descriptionRes))
        items.postValue(newItems)
        // Adding stays allowed only while the combined count is under the configured maximum.
        canAddTrigger.postValue(newItems.size < getResources().getInteger(R.integer.atom_max_trigger_count))
        hasMultipleTriggers.postValue(newItems.size > 1)
    }

    private fun removeTimer(timer: SceneTimer) {
        timers.remove(timer)
        refreshState()
    }

    private fun removeTrigger(trigger: Trigger) {
        triggers.remove(trigger)
        refreshState()
    }

    fun onRelationTypeSelected(selectedRelationType: RelationType) {
        relationType = selectedRelationType
        relationLabel.postValue(getString(selectedRelationType.descriptionRes))
    }

    fun onSaveClicked() {
        // Posted on every save attempt, whether or not the name turns out to be empty.
        saveRequested.postValue(true)
        val name = groupName.getValue()
        if (name.isNullOrEmpty()) {
            emptyNameEvent.postValue(true)
        } else {
            saveGroupNamed(name)
        }
    }

    fun requestRelationType() {
        relationTypeEvent.postValue(relationType)
    }

    override fun onCheckedChanged(withNegation: Boolean) {
        negated = withNegation
    }

    override fun onTriggerEdited(trigger: Trigger) {
        // Only applies when editTrigger found the trigger; removeAt then add at the same index
        // keeps the list order.
        if (editingTriggerIndex > -1) {
            triggers.removeAt(editingTriggerIndex)
            triggers.add(editingTriggerIndex, trigger)
            editingTriggerIndex = -1

            refreshState()
        }
    }

    override fun onTimerAdded(timer: SceneTimer) {
        timers.add(timer)
        refreshState()
    }

    override fun onTriggerAdded(trigger: Trigger) {
        triggers.add(trigger)
        refreshState()
    }

    fun loadGroup(triggerGroupActivationData: TriggerGroupActivationData) {
        // Without existing groups, groups stays null and the uniqueness check is skipped on save.
        groups = triggerGroupActivationData.existingTriggerGroups?.toMutableList()?.apply {
            removeAll { group -> group.name == triggerGroupActivationData.triggerGroup?.name }
        }

        triggerGroupActivationData.triggerGroup?.let {
            groupName.postValue(it.name)
            negated = it.isNegated
            triggers = it.triggers.toMutableList()
            timers = it.timers.toMutableList()

            // refreshState posts the label of the current relationType; the following block posts
            // again, and the later post is the value observers get.
            refreshState()
            // An unknown relation key leaves relationType as it was before loading.
            RelationType.fromKey(it.relation.type)?.let { relationType ->
                this.relationType = relationType
                relationLabel.postValue(getString(relationType.descriptionRes))
            }
        }
    }

    override fun onTimerEdited(timer: SceneTimer) {
        if (editingTimerIndex > -1) {
            timers.removeAt(editingTimerIndex)
            timers.add(editingTimerIndex, timer)
            editingTimerIndex = -1

            refreshState()
        }
    }

    fun toggleDone() {
        // Flips between done and not done; null counts as not done, so the first call sets true.
        isDone.setValue(isDone.getValue() != true)
        val titleRes =
            if (isDone.getValue() == true) R.string.ui7_general_ucase_done else R.string.ui7_scenes_edit_scene
        title.postValue(getString(titleRes))
    }

    fun emitActivations() {
        // The empty third list is passed as given; only triggers and timers come from this state.
        activationsEvent.postValue(Activations(triggers, timers, listOf()))
    }

    /**
     * Unlike onSaveClicked, no empty-name check happens here and saveRequested is not posted.
     */
    fun saveNamedGroup(triggerName: String) {
        groupName.postValue(triggerName)
        saveGroupNamed(triggerName)
    }

    private class ItemDiffCallback : DiffUtil.ItemCallback<ActivationItem>() {
        /**
         * Both checks use equality, so a changed item is treated as removed and inserted rather
         * than updated in place.
         */
        override fun areItemsTheSame(oldItem: ActivationItem, newItem: ActivationItem) =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: ActivationItem, newItem: ActivationItem) =
            oldItem == newItem
    }
}
