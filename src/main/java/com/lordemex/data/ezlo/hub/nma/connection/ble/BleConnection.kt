package com.lordemex.data.ezlo.hub.nma.connection.ble

import com.lordemex.data.ezlo.hub.nma.connection.local.BleControllerInfo

/**
 * A text channel to a hub over Bluetooth LE; events arrive at the listener.
 */
interface BleConnection {
    fun setListener(listener: BleConnectionListener)

    fun start(controllerInfo: BleControllerInfo)

    fun stop()

    fun sendRequest(request: String)
}
