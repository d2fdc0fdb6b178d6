/*
 * Reads firmware, manufacturer, model, serial and uid from a device's info map by loose key
 * matching.
 */
package com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils

import com.lordemex.data.ezlo.hub.nma.models.pojo.device.EzloDevice

fun EzloDevice.getFirmware(): String {
  return getInfoFieldValue("firmware")
}

fun EzloDevice.getManufacturer(): String {
  return getInfoFieldValue("manufacturer", "vendor")
}

fun EzloDevice.getModel(): String {
  return getInfoFieldValue("model")
}

fun EzloDevice.getSerial(): String {
  return getInfoFieldValue("serial_number")
}

fun EzloDevice.getUid(): String {
  return getInfoFieldValue("uid")
}

/**
 * Picks the first key, in the map's iteration order, that contains any of the given names,
 * ignoring case. A missing map or no matching key gives an empty string.
 */
fun EzloDevice.getInfoFieldValue(vararg infoFieldNames: String): String {
  val infoField: String? = info?.keys?.firstOrNull { infoKey ->
    infoFieldNames.any { infoKey.contains(it, true) }
  }
  return infoField?.let { info?.get(it) } ?: ""
}
