/*
 * Holds the state of a scene editor's device picker. It loads devices from the repository, keeps
 * those that fit the current scope, and turns them into a flat list of header and device rows
 * grouped by room or category. setScope starts everything: on a first call or a scope change it
 * clears the rows and reloads, and otherwise it rebuilds rows from the cached devices with the new
 * preselected ids. The loaded list is kept in devices, so setFilterType and setScope can regroup
 * without another fetch. Selection lives both in selectedIds and in each row's isSelected flag,
 * and the toggle methods update both.
 */
package com.prilenia.uipro.scenes.editor.devices

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil

import com.prilenia.core.GlobalVariables
import com.prilenia.models.FilterType
import com.prilenia.devicegroups.DeviceLabels
import com.prilenia.actionbuilder.DeviceLookup
import com.prilenia.uipro.base.BaseViewModel
import com.prilenia.viewmodel.SingleLiveEvent
import com.prilenia.uipro.dashboard.sections.toggleitems.DeviceHeaderViewData
import com.prilenia.uipro.scenes.editor.devices.data.SceneDeviceSelectionItem
import com.prilenia.uipro.scenes.editor.devices.data.SceneDeviceSelectionScope
import com.prilenia.uipro.scenes.editor.devices.data.SceneDeviceViewData
import com.lordemex.android.R
import com.lordemex.domain.repositories.base.DeviceRepository
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData
import com.lordemex.domain.util.applyIoMainObservable
import com.lordemex.domain.util.isVisible
import com.prilenia.util.Logger

class SceneDeviceSelectionViewModel(
    application: Application,
    private val deviceRepository: DeviceRepository
) : BaseViewModel(application) {

    /**
     * Flat list in display order; a HEADER entry carries a DeviceHeaderViewData and a DEVICE entry
     * a SceneDeviceViewData, which the casts elsewhere rely on.
     */
    private val items: MutableLiveData<List<SceneDeviceSelectionItem<out Any?>>> = MutableLiveData()

    private val diffCallback =
        SceneDeviceSelectionDiffCallback()

    private val emptyState = MutableLiveData<Boolean>(false)
    private val selectAllState = MutableLiveData<Boolean>(false)
    private val emptyMessage = MutableLiveData<String>()
    /**
     * Fired only by resetSelection, and only with a non-empty list.
     */
    private val selectedDevices: SingleLiveEvent<List<DeviceWithStaticData>> = SingleLiveEvent()

    private val noRoomLabel: String = getString(R.string.ui7_general_ucase_no_room)
    /**
     * Assigned by setScope; toggleSelection and loadDevices read it directly, so setScope must run
     * before them.
     */
    private lateinit var selectDeviceScope: SceneDeviceSelectionScope
    /**
     * A null value means no ids were given, and the removal branch in toggleSelection keeps it
     * null rather than empty.
     */
    private var selectedIds: List<String>? = null
    private var filterType: FilterType = FilterType.ROOM
    /**
     * Filtered, sorted devices from the last load; buildItems groups from this list.
     */
    private var devices: List<DeviceWithStaticData> = emptyList()
    /**
     * Direction of the next toggleSelectAll: true checks every row, false clears them; it flips
     * after each toggle.
     */
    private var selectAll: Boolean = true

    /**
     * In trigger scope only one device may be chosen: selecting a row first clears every other
     * checked row and replaces selectedIds with that single id. Example: A is checked and B is
     * tapped, so A is cleared and selectedIds becomes [B].
     */
    fun toggleSelection(viewData: SceneDeviceViewData) {
        val isTriggersScope = selectDeviceScope == SceneDeviceSelectionScope.SCENE_TRIGGERS
        val selected = !viewData.isSelected.get()
        if (isTriggersScope && selected) {
            getSelectedViewData().forEach { vd -> vd.isSelected.set(false) }
        }
        val deviceId = viewData.device.device.id
        selectedIds =
            if (selected) {
                if (isTriggersScope) {
                    listOf(deviceId)
                } else {
                    // If selectedIds is null, a new list is started here; the removal branch below keeps null.
                    selectedIds.orEmpty().plus(deviceId)
                }
            } else {
                // Deselecting removes every occurrence of the id.
                selectedIds?.filter { it != deviceId }
            }
        viewData.isSelected.set(selected)
    }

    /**
     * Regroups the cached devices without reloading; emptyState is not touched here.
     */
    fun setFilterType(filterType: FilterType) {
        this.filterType = filterType
        items.value = buildItems()
    }

    /**
     * Resets the toggle direction so the next select-all checks rows, then publishes the devices
     * whose rows are currently checked.
     */
    fun resetSelection() {
        selectAll = true
        val selected = getSelectedDevices()
        if (selected.isNotEmpty()) selectedDevices.postValue(selected)
    }

    /**
     * Keeps emptyState in step with the list for load results and scope reuse.
     */
    private fun updateItems(items: List<SceneDeviceSelectionItem<out Any?>>) {
        emptyState.value = items.isEmpty()
        this.items.value = items
    }

    /**
     * Applies the current direction to every device row, both the observable isSelected and the
     * plain selected field, then rebuilds selectedIds to match. Example: with three rows and
     * selectAll true, all three are checked, selectedIds holds three ids, selectAll becomes false
     * and the header label is updated for the next press.
     */
    fun toggleSelectAll(viewData: DeviceHeaderViewData) {
        items.value
            ?.filter { it.type == DEVICE }
            ?.map { it.viewData as SceneDeviceViewData }
            ?.forEach {
                it.isSelected.set(selectAll)
                it.selected = selectAll
            }
        selectedIds = emptyList()
        if (selectAll) {
            selectedIds = items.value
                ?.filter { it.type == DEVICE }
                ?.map { (it.viewData as SceneDeviceViewData).device.device.id }
        }
        selectAll = !selectAll
        viewData.updateSelectAllLabel(selectAll)
    }

    // True when the device has at least one control other than a label or a variable.
    private fun hasControls(device: DeviceWithStaticData): Boolean {
        // Any missing step in static data, tab or control list counts as having no controls.
        val staticData = device.staticDataItem ?: return false
        val tab = staticData.tab ?: return false
        val controls = tab.control ?: return false
        if (controls.isEmpty()) return false
        return controls.any { it.controlType != "label" && it.controlType != "variable" }
    }

    /**
     * Either a non-empty static events list or non-empty device items is enough.
     */
    private fun hasEvents(device: DeviceWithStaticData): Boolean {
        val staticData = device.staticDataItem
        if (staticData != null && !staticData.eventsList.isNullOrEmpty()) return true
        return !device.items.isNullOrEmpty()
    }

    private fun isIrTransmitter(device: DeviceWithStaticData): Boolean =
        device.device.deviceType == "urn:schemas-micasaverde-com:device:IrTransmitter:1"

    /**
     * A null selectedIds counts as not selected.
     */
    private fun isSelectedDevice(device: DeviceWithStaticData): Boolean =
        selectedIds?.contains(device.device.id) == true

    private fun isVoiceAssistant(device: DeviceWithStaticData): Boolean =
        GlobalVariables.DEVICES_VOICE_ASSISTANTS.contains(device.device.deviceType)

    /**
     * Actions accept voice assistants outright, and other devices only when DeviceLookup deems
     * them scene-eligible and they have a usable control or match the IR transmitter type;
     * triggers accept devices with events.
     */
    private fun createSceneFilter(): (DeviceWithStaticData) -> Boolean =
        when (selectDeviceScope) {
            SceneDeviceSelectionScope.SCENE_ACTIONS -> {
                { device ->
                    isVoiceAssistant(device) ||
                        (DeviceLookup.isSceneEligible(device) && (hasControls(device) || isIrTransmitter(device)))
                }
            }
            SceneDeviceSelectionScope.SCENE_TRIGGERS -> {
                { device ->
                    hasEvents(device)
                }
            }
        }

    /**
     * Each emitted list is filtered, sorted and grouped before it reaches updateItems, and the
     * loading flag is cleared on both success and error.
     */
    private fun loadDevices() {
        // The rule is fixed here from the scope at call time.
        val fcn = createSceneFilter()
        val deviceSource =
            when (selectDeviceScope) {
                SceneDeviceSelectionScope.SCENE_ACTIONS -> {
                    deviceRepository.getDevices()
                }

                SceneDeviceSelectionScope.SCENE_TRIGGERS -> {
                    deviceRepository.getDevicesStream()
                }
            }

        val observable =
            deviceSource.map { devs: List<DeviceWithStaticData> ->
                filterAndSortDevices(fcn, devs)
            }

        safeSubscribe(observable.applyIoMainObservable(), { items ->
            setIsLoading(false)
            updateItems(items)
        }, {
            setIsLoading(false)
            Logger.error("Device loading failure: ${it.message}")
        })
    }

    /*********************************************************************************************
     * Filter devices.
     */
    private fun filterAndSortDevices(
        fcn: (DeviceWithStaticData) -> Boolean,
        devs: List<DeviceWithStaticData>
    ): ArrayList<SceneDeviceSelectionItem<out Any?>> {
        // isVisible(false) drops devices before the scope rule runs.
        val filteredDevices =
            devs.filter { dev ->
                dev.isVisible(false) && fcn(dev)
            }
        // sortedBy is stable, so the final order is by name, and deviceComparator only orders
        // devices that share a name.
        val sortedDevices =
            filteredDevices
                .sortedWith(deviceComparator)
                .sortedBy { it.device.name }
        // Stored so later regrouping can reuse this list.
        devices = sortedDevices
        return buildItems()
    }

    /**
     * Example: Lamp (Kitchen), Fan (Hall) and Plug (Kitchen) give two headers, each followed by
     * its own rows, with Lamp and Plug kept in that order under Kitchen.
     */
    private fun buildItems(): ArrayList<SceneDeviceSelectionItem<out Any?>> {
        val selectors =
            when (filterType) {
                FilterType.ROOM -> {
                    devices.map { getRoomName(it) }
                }
                else -> {
                    devices.map { getCategoryName(it) }
                }
            }
        val selectorMap =
            selectors
                .toSet()
                .map {
                    DeviceHeaderViewData(it, noRoomLabel, false)
                }.sortedWith(ToggleItemComparator)

        // Only the first header shows the select-all control, and only in actions scope; an empty
        // list has no header to update.
        if (selectorMap.isNotEmpty()) {
            selectorMap[0].setSelectAllVisible(
                selectDeviceScope == SceneDeviceSelectionScope.SCENE_ACTIONS
            )
        }
        val newItems = ArrayList<SceneDeviceSelectionItem<out Any?>>()
        selectorMap.forEach { selector ->
            newItems.add(SceneDeviceSelectionItem(HEADER, selector))
            val objectFilter: (DeviceWithStaticData) -> Boolean =
                when (filterType) {
                    // Rows match a header through the same computed name that built it, so each
                    // device lands under exactly one header.
                    FilterType.ROOM -> { { device -> getRoomName(device) == selector.name } }
                    else -> { { device -> getCategoryName(device) == selector.name } }
                }
            // Rebuilt rows take their checked state from selectedIds.
            devices.filter(objectFilter).forEach { device ->
                newItems.add(
                    SceneDeviceSelectionItem(
                        DEVICE,
                        SceneDeviceViewData(device, isSelectedDevice(device))
                    )
                )
            }
        }
        return newItems
    }

    /**
     * Grouping follows the labels DeviceLabels resolves with the app context.
     */
    private fun getRoomName(dev: DeviceWithStaticData) = DeviceLabels.INSTANCE.getRoomName(appContext, dev.room)

    private fun getCategoryName(dev: DeviceWithStaticData) =
        DeviceLabels.INSTANCE.getCategoryName(appContext, dev.device.categoryNum.toString(), dev.device.subcategoryNum)

    class SceneDeviceSelectionDiffCallback : DiffUtil.ItemCallback<SceneDeviceSelectionItem<out Any?>>() {
        // Rows count as the same item whenever their types match; contents are then compared with
        // equals.
        override fun areItemsTheSame(
            oldItem: SceneDeviceSelectionItem<out Any?>,
            newItem: SceneDeviceSelectionItem<out Any?>
        ): Boolean = oldItem.type == newItem.type

        override fun areContentsTheSame(
            oldItem: SceneDeviceSelectionItem<out Any?>,
            newItem: SceneDeviceSelectionItem<out Any?>
        ): Boolean = oldItem == newItem
    }

    /**
     * Wraps compareDevices as a Comparator for sortedWith.
     */
    object DeviceWithStaticDataComparator {
        val INSTANCE: Comparator<DeviceWithStaticData> = Comparator { objectA, objectB -> compareDevices(objectA, objectB) }
    }

    /**
     * Headers are ordered by DeviceHeaderViewData's own natural order through compareValues.
     */
    object ToggleItemComparator : Comparator<DeviceHeaderViewData> {
        override fun compare(
            o1: DeviceHeaderViewData,
            o2: DeviceHeaderViewData
        ) = compareValues(o1, o2)
    }

    companion object {
        /**
         * Row type tags stored in each item's type.
         */
        private const val HEADER = 0
        private const val DEVICE = 1

        private val deviceComparator: Comparator<DeviceWithStaticData>
            get() = DeviceWithStaticDataComparator.INSTANCE

        @JvmStatic
        fun compareDevices(
            d1: DeviceWithStaticData,
            d2: DeviceWithStaticData
        ): Int = compareByCategory(d1, d2)

        private fun compareByCategory(
            d1: DeviceWithStaticData,
            d2: DeviceWithStaticData
        ): Int {
            val devA = d1.device
            val devB = d2.device
            // Both categories outside 1..51 — treat as equal.
            if ((devA.categoryNum <= 0 || devA.categoryNum > 51) && (devB.categoryNum <= 0 || devB.categoryNum > 51)) {
                return 0
            }
            // Only devA is outside 1..51.
            if (devA.categoryNum <= 0 || devA.categoryNum > 51) return devB.categoryNum - 1
            // Only devB is outside 1..51.
            if (devB.categoryNum <= 0 || devB.categoryNum > 51) return 1 - devA.categoryNum
            // Both in range — compare category first, then subcategory.
            if (devA.categoryNum != devB.categoryNum) return devB.categoryNum - devA.categoryNum
            return devB.subcategoryNum - devA.subcategoryNum
        }
    }

    /**
     * A reload happens when no rows exist yet or the scope differs from the previous one;
     * otherwise rows are rebuilt from the cached devices with the new selectedIdList. Example:
     * reopening trigger selection with ids [x] after a trigger load skips the fetch and checks x.
     */
    fun setScope(
        selectDeviceScope: SceneDeviceSelectionScope,
        selectedIdList: List<String>?
    ) {
        // Computed before the field is overwritten, since it needs the previous scope.
        val isOldScope = !this::selectDeviceScope.isInitialized || this.selectDeviceScope != selectDeviceScope
        val preDevices = items.value
        selectedIds = selectedIdList
        this.selectDeviceScope = selectDeviceScope

        // Select-all is offered only for actions.
        selectAllState.postValue(selectDeviceScope == SceneDeviceSelectionScope.SCENE_ACTIONS)
        emptyMessage.value = getString(selectDeviceScope.noItemsTextRes)

        // The list and emptyState are cleared first so the previous rows stay hidden while
        // loading.
        if (preDevices == null || isOldScope) {
            this.devices = emptyList()
            items.value = emptyList()
            emptyState.value = false
            setIsLoading(true)
            loadDevices()
        } else {
            setIsLoading(false)
            val updated = buildItems()
            updateItems(updated)
        }
    }

    fun getItems(): MutableLiveData<List<SceneDeviceSelectionItem<out Any?>>> = items

    fun getSelectAll(): MutableLiveData<Boolean> = selectAllState

    fun getEmptyMessage(): MutableLiveData<String> = emptyMessage

    fun getSelectedDevicesLiveData(): SingleLiveEvent<List<DeviceWithStaticData>> = selectedDevices

    fun getDiffCallback(): DiffUtil.ItemCallback<SceneDeviceSelectionItem<out Any?>> = diffCallback

    fun getEmptyState(): MutableLiveData<Boolean> = emptyState

    /**
     * Reads the observable flags on the current rows rather than selectedIds, so it follows what
     * the rows show.
     */
    private fun getSelectedViewData(): List<SceneDeviceViewData> =
        (items.value ?: emptyList())
            .filter { it.type == DEVICE }.map { it.viewData as SceneDeviceViewData }
            .filter { it.isSelected.get() }

    /**
     * Devices behind checked rows, in row order.
     */
    fun getSelectedDevices(): List<DeviceWithStaticData> = getSelectedViewData().map { it.device }
}
