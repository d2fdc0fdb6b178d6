package com.prilenia.uipro.scenes.editor.action.device

import android.app.Application
import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import com.prilenia.common.roomitems.ListComponent
import com.prilenia.devicegroups.DeviceLabels
import com.prilenia.devices.components.DeviceTypeComponent
import com.prilenia.ui.list.items.ListItemType
import com.prilenia.uipro.base.BaseViewModel
import com.prilenia.uipro.scenes.details.data.DeviceActionData
import com.prilenia.uipro.scenes.editor.action.common.view.DelayPicker
import com.prilenia.viewmodel.SingleLiveEvent
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpActionData
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpSceneAction
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData

/**
 * The device action screen: one device section per chosen device, whose controls set the actions
 * of its DeviceTypeComponent, and a delay. Saving sends the action being edited (null for a new
 * one) and the new action built from the devices' actions and the delay.
 */
class DeviceActionViewModel(application: Application) : BaseViewModel(application),
    DelayPicker.OnDelayChangedListener {

    val listItems = MutableLiveData<List<ListComponent>>()
    val sceneActionEvent = SingleLiveEvent<Pair<Parcelable, Parcelable>>()
    /** True asks the screen to redraw its rows after a device's actions changed. */
    val loadingEvent = SingleLiveEvent<Boolean>()
    val roomName = MutableLiveData<String>()
    val showMultiDeviceHint = MutableLiveData(false)
    val deviceActionName = MutableLiveData<String>()

    private var deviceActionData: DeviceActionData? = null
    private var httpActions: MutableList<HttpActionData> = ArrayList()
    private var delaySeconds = 0

    /**
     * Shows the action's devices. Rows kept from an earlier view of this screen ([deviceActions])
     * are shown again as they are, so actions already set stay; otherwise each device gets a new
     * section holding the actions the edited scene action has for it. [httpActions] are the
     * actions chosen on the code screen.
     */
    fun loadDeviceAction(
        deviceActionData: DeviceActionData,
        httpActions: MutableList<HttpActionData>,
        deviceActions: List<ListComponent>
    ) {
        this.deviceActionData = deviceActionData
        this.httpActions = httpActions
        delaySeconds = deviceActionData.sceneAction?.delay ?: 0
        val devices = deviceActionData.devices
        devices.firstOrNull()?.let {
            roomName.value = DeviceLabels.INSTANCE.getRoomName(appContext, it.room)
        }
        deviceActionName.value = devices.joinToString(", ") { it.device.name ?: "" }
        showMultiDeviceHint.value = devices.size > 1
        listItems.value = if (deviceActions.isNotEmpty()) deviceActions else devices.map(::buildSection)
    }

    private fun buildSection(device: DeviceWithStaticData): ListComponent {
        val component = DeviceTypeComponent(device)
        deviceActionData?.sceneAction?.actions
            ?.filter { it.deviceId == device.device.id }
            ?.forEach(component::addAction)
        component.initAction()
        val deviceItem = ListComponent().apply {
            id = 0
            type = ListItemType.ITEM_DEVICE_TYPE
            value = component
        }
        return ListComponent().apply {
            id = 0
            type = ListItemType.ITEM_DEVICE_TYPE_SECTION
            value = arrayListOf(deviceItem)
        }
    }

    private fun deviceComponents(): List<DeviceTypeComponent> =
        listItems.value.orEmpty()
            .filter { it.type == ListItemType.ITEM_DEVICE_TYPE_SECTION }
            .flatMap { (it.value as? List<*>).orEmpty() }
            .mapNotNull { (it as? ListComponent)?.value as? DeviceTypeComponent }

    fun refreshItems() {
        loadingEvent.value = true
    }

    /** Takes the device and the actions chosen for it out of this action. */
    fun removeDevice(device: DeviceWithStaticData) {
        val deviceId = device.device.id
        httpActions.removeAll { it.deviceId == deviceId }
        listItems.value = listItems.value.orEmpty().filterNot { section ->
            (section.value as? List<*>).orEmpty().any {
                ((it as? ListComponent)?.value as? DeviceTypeComponent)?.deviceWithStaticData?.device?.id == deviceId
            }
        }
    }

    /**
     * A device's actions come from the code screen when it chose some for that device, otherwise
     * from the device's section.
     */
    fun saveAction() {
        val data = deviceActionData ?: return
        val actions = ArrayList<HttpActionData>()
        deviceComponents().forEach { component ->
            val deviceId = component.deviceWithStaticData.device.id
            val chosen = httpActions.filter { it.deviceId == deviceId }
            if (chosen.isNotEmpty()) {
                actions.addAll(chosen)
            } else {
                component.actions?.values?.filterNotNull()?.let(actions::addAll)
            }
        }
        val newAction = HttpSceneAction(delaySeconds, actions)
        sceneActionEvent.value = data.sceneAction to newAction
    }

    override fun onDelayChanged(hours: Int, minutes: Int, seconds: Int) {
        // Total delay in seconds; for example, 1 h 2 min 3 s gives 3723.
        delaySeconds = 3600 * hours + 60 * minutes + seconds
    }
}
