package com.prilenia.uipro.base

/**
 * Event that asks for the screen of one device, published on the app's event bus (e.g. when a
 * doorbell rings, with the doorbell's device id and its hub's id).
 */
data class DeviceIdRequest(val deviceId: String, val controllerId: String?)
