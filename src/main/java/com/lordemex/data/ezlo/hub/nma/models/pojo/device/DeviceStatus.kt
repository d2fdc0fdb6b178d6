/*
 * Maps device status strings to states, and treats any string it does not recognize as OK.
 */
package com.lordemex.data.ezlo.hub.nma.models.pojo.device

enum class DeviceStatus(val value: String) {
  OK("idle"),
  BROKEN("broken"),
  UPGRADING("upgrading");

  companion object {
    fun fromValue(value: String): DeviceStatus {
      values().forEach {
        if (it.value == value) return it
      }
      return OK
    }
  }

}
