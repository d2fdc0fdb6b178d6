/*
 * Wraps a Device together with its items and a favorite flag, and copies the device's fields into
 * its own properties when it is built. Assigning to these properties later leaves the wrapped
 * device unchanged. The status string is parsed once, through DeviceStatus.fromValue.
 */
package com.lordemex.data.ezlo.hub.nma.models.pojo.device

import com.lordemex.data.ezlo.hub.nma.models.pojo.Device
import com.lordemex.data.service.mios.ws.atom_device.Item

class EzloDevice(val device: Device, var items: List<Item>, var favorite: Boolean) {
  var _id: String = ""
  var name: String = ""
  var roomId: String = ""
  var parentDeviceId: String?
  var category: String?
  var subcategory: String?
  var deviceTypeId: String?
  var gatewayId: String?
  var type: String?
  var batteryPowered: Boolean
  var reachable: Boolean
  var armed: Boolean
  var info: Map<String, String>?
  var security: String?
  var status: DeviceStatus?

  init {
    _id = device._id
    parentDeviceId = device.parentDeviceId
    category = device.category
    subcategory = device.subcategory
    deviceTypeId = device.deviceTypeId
    gatewayId = device.gatewayId
    name = device.name
    type = device.type
    batteryPowered = device.batteryPowered
    reachable = device.reachable
    armed = device.armed
    roomId = device.roomId
    info = device.info
    security = device.security
    status = DeviceStatus.fromValue(device.status)
  }

  /**
   * Requires both the OK status and reachability. Because an unrecognized status string becomes
   * OK, reachability alone decides in that case.
   */
  val isDeviceWorking: Boolean get() {
    return status == DeviceStatus.OK && reachable
  }

  override fun toString(): String {
    return "$name; $type; $items"
  }
}
