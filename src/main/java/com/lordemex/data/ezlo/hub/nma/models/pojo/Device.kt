/*
 * Describes one device with mostly nullable or defaulted fields, so an empty instance can be
 * built. It counts as an IResult, and its one derived value reports whether the device is working.
 */
package com.lordemex.data.ezlo.hub.nma.models.pojo

import com.lordemex.data.ezlo.hub.nma.models.pojo.device.DeviceStatus

data class Device(
    var _id: String = "",
    var parentDeviceId: String? = null,
    var category: String? = null,
    var subcategory: String? = null,
    var deviceTypeId: String? = null,
    var gatewayId: String? = null,
    var name: String = "",
    var type: String? = null,
    var batteryPowered: Boolean = false,
    var reachable: Boolean = false,
    var armed: Boolean = false,
    var roomId: String = "",
    var info: Map<String, String>? = null,
    var security: String? = null,
    var status: String = DeviceStatus.OK.value,
    var persistent: Boolean = false,
    var capabilities:List<String>?=null) : IResult {
    /**
     * This is true only when status equals DeviceStatus.OK.value and reachable is true. With the
     * defaults, a new Device is not working, because reachable starts false even though status
     * starts as OK.
     */
    val isDeviceWorking: Boolean get() = status==DeviceStatus.OK.value && reachable
}
