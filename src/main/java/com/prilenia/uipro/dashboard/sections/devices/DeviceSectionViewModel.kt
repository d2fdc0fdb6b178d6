/*
 * Backs the dashboard's devices section. It loads devices at construction, drops hidden and
 * camera-category ones, and wraps each remaining device in a DashboardDeviceItemViewModel with its
 * room and category names. The items then go to the base section class. Item view models call back
 * through DeviceSectionCallbacks to select a device or send a command, and a device is passed on
 * only in advanced mode. Selection is published as a one-shot event, and list updates are diffed
 * by device idPK.
 */
package com.prilenia.uipro.dashboard.sections.devices

import android.app.Application
import androidx.recyclerview.widget.DiffUtil
import com.prilenia.devicegroups.DeviceLabels
import com.prilenia.devices.components.DeviceSwitchComponent
import com.prilenia.core.viewmodel.CollectionUtils
import com.prilenia.permission.PermissionChecker
import com.prilenia.uipro.dashboard.sections.DashboardSectionViewModel
import com.prilenia.uipro.dashboard.sections.status.DeviceStatusBinder
import com.prilenia.viewmodel.SingleLiveEvent
import com.lordemex.android.R
import com.lordemex.data.service.mios.models.utils.DeviceConstants
import com.lordemex.domain.repositories.base.DeviceRepository
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData
import com.lordemex.domain.util.AppRxSchedulers

class DeviceSectionViewModel(
    application: Application,
    appRxSchedulers: AppRxSchedulers,
    private val deviceRepository: DeviceRepository
) :
    DashboardSectionViewModel<DashboardDeviceItemViewModel>(application, appRxSchedulers),
    DeviceSectionCallbacks {

    private val selectedDeviceEvent = SingleLiveEvent<DeviceWithStaticData>()

    private val selectedIds = ArrayList<String>()
    private val diffCallback = DeviceDiffCallback()
    /**
     * Read once when the view model is created, so a permission granted later does not change it.
     */
    private val isAdvancedMode = PermissionChecker.hasAllBasicPermissions()
    fun getDiffCallback(): DiffUtil.ItemCallback<DashboardDeviceItemViewModel> {
        return diffCallback
    }

    override fun getEmptyTitle(): String {
        return getString(R.string.ui7_no_devices)
    }

    override fun getDefaultTitle(): String {
        return getString(R.string.uipro_dashboard_no_selected_devices)
    }

    override fun onDeviceSelected(device: DeviceWithStaticData) {
        if (isAdvancedMode) {
            selectedDeviceEvent.value = device
        } else {
            // Outside advanced mode a null event is still sent, so observers learn that a
            // selection happened but receive no device.
            selectedDeviceEvent.value = null
        }

    }

    fun getSelectedDeviceEvent(): SingleLiveEvent<DeviceWithStaticData> {
        return selectedDeviceEvent
    }

    fun applySelectedIds() {
        // Passes the ids copied during the last load to the base class; before any load completes,
        // the list is empty.
        updateItems(selectedIds)
    }

    fun loadDevices() {
        safeSubscribe(deviceRepository.getDevices().observeOn(rxSchedulers.main), { devices: List<DeviceWithStaticData> ->
            // hidden devices and devices of category 6 are left out
            val dataItems = devices.filter { !it.device.invisible && it.device.categoryNum != DeviceConstants.DEVICE_CATEGORY_CAMERA }
                .map {
                    val room = DeviceLabels.INSTANCE.getRoomName(appContext, it.room)
                    val category = DeviceLabels.INSTANCE.getCategoryName(
                        appContext, it.device.categoryNum.toString(), it.device.subcategoryNum
                    )
                    val item = DashboardDeviceItemViewModel(it, room, category, this)
                    // Status is bound only when an edit mode value is already present; otherwise
                    // the item is created without a bound status.
                    val editMode = editModeLiveData.value
                    editMode?.let { mode ->
                        DeviceStatusBinder.INSTANCE.bindStatus(appContext, item, mode)
                    }

                    return@map item
                }
            setAllItems(dataItems)
            updateItems()
            // Cleared before refilling, so repeated loads do not pile up duplicate ids.
            selectedIds.clear()
            getSelectedIds()?.let { selectedIds.addAll(it) }

        })
    }

    override fun sendDeviceCommand(device: DeviceWithStaticData) {
        if (isAdvancedMode) {
            val tab = device.staticDataItem?.tab
            val controls = tab?.control
            // Only the first control of type multi_state_button is used. Devices without static
            // data, a tab or such a control return here without sending a command.
            val switchControl = controls?.firstOrNull { it.controlType == "multi_state_button" }
                ?: return
            val component = DeviceSwitchComponent(device, switchControl)
            component.sendCommand()
        }
    }

    class DeviceDiffCallback : DiffUtil.ItemCallback<DashboardDeviceItemViewModel>() {
        override fun areItemsTheSame(
            oldItem: DashboardDeviceItemViewModel,
            newItem: DashboardDeviceItemViewModel
        ): Boolean {
            // Identity is the device's idPK, so an item whose data changed is treated as the same
            // item with new contents rather than removed and re-added.
            return oldItem.device.device.idPK == newItem.device.device.idPK
        }

        override fun areContentsTheSame(
            oldItem: DashboardDeviceItemViewModel,
            newItem: DashboardDeviceItemViewModel
        ): Boolean {
            return CollectionUtils.areEqual(oldItem, newItem)
        }

    }

    /**
     * Kotlin runs initializers in textual order. Placing this init block last means selectedIds,
     * diffCallback and isAdvancedMode are set before loading starts.
     */
    init {
        loadDevices()
    }
}
