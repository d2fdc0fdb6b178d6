/*
 * Pairs a device id with a busy flag, where null means no flag was given.
 */
package com.prilenia.devices.components

data class DeviceRefreshStatus(val deviceId: String = "", val busyStatus: Boolean? = null)
