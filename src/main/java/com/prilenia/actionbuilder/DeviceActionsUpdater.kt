/*
 * Rebuilds a device's component inside a list section when its data changes, keeping the actions
 * already set on the old component. replaceDeviceComponent finds the entry by device idPK.
 * createInitializedComponent then builds the replacement through createComponent and runs
 * initAction on it through initComponent.
 */
package com.prilenia.actionbuilder

import com.prilenia.devices.components.DeviceTypeComponent
import com.prilenia.ui.list.items.ListItemType
import com.prilenia.common.roomitems.ListComponent
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpActionData
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData
import rx.functions.Action0

object DeviceActionsUpdater {

    /**
     * Values that are not a DeviceTypeComponent are ignored.
     */
    private fun initComponent(component: Any?) {
        if (component is DeviceTypeComponent) component.initAction()
    }

    private fun createComponent(device: DeviceWithStaticData,
                                listComponent: ListComponent): DeviceTypeComponent {
        // The cast throws ClassCastException if the entry holds another type, so callers must
        // check the type first, as replaceDeviceComponent does.
        val oldDeviceComponent: DeviceTypeComponent =
                listComponent.value as DeviceTypeComponent

        val oldActions: HashMap<String, HttpActionData>? = oldDeviceComponent.actions
        val newDeviceComponent = DeviceTypeComponent(device)

        // With no old actions, the new component keeps whatever actions its constructor gave it.
        if(oldActions != null) {
            newDeviceComponent.actions = oldActions
        }

        return newDeviceComponent
    }

    private fun createInitializedComponent(device: DeviceWithStaticData,
                                           listComponent : ListComponent) : DeviceTypeComponent {
        // initAction runs only after the old actions have been carried over, so it sees them.
        return createComponent(device, listComponent).apply {
            initComponent(this)
        }
    }

    /**
     * Replaces the first component of a device type section that belongs to the same device
     * with a new, initialized one and notifies the callback.
     */
    fun replaceDeviceComponent(deviceWithStaticData: DeviceWithStaticData,
                               listItemComponents: List<ListComponent>,
                               onDevicesActionsUpdated: Action0) {
        listItemComponents.forEach {
            if (it.type == ListItemType.ITEM_DEVICE_TYPE_SECTION &&
                    it.value != null && it.value is ArrayList<*>) {
                val deviceComponents = it.value as ArrayList<*>
                deviceComponents.forEach { component ->
                    if (component is ListComponent && component.value != null &&
                            component.value is DeviceTypeComponent) {
                        val currentRelevantComponent = (component.value as DeviceTypeComponent)
                        // Entries are matched by idPK alone, so new data for the same device
                        // replaces its old entry.
                        if (currentRelevantComponent.deviceWithStaticData.device.idPK ==
                                (deviceWithStaticData.device.idPK)) {
                            component.value = createInitializedComponent(deviceWithStaticData, component)
                            onDevicesActionsUpdated.call()
                            // Because forEach is inline, this returns from replaceDeviceComponent
                            // itself. Only the first match is replaced and the callback fires at
                            // most once; with no match it never fires.
                            return
                        }
                    }
                }
            }
        }
    }
}
