/*
 * A named group holding a mutable list of device components, which starts empty.
 */
package com.prilenia.devices.components

open class DeviceTypeGroupComponent(var id: String?, val subId: Int, var name: String) {
    var devicesList: ArrayList<DeviceTypeComponent> = ArrayList(0)

}
