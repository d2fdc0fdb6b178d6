/*
 * Receives link lifecycle events, errors as text, and each reassembled JSON message.
 */
package com.lordemex.data.ezlo.hub.nma.connection.ble

interface BleConnectionListener {
    fun onConnecting()

    fun onConnected()

    fun onConnectionError(error: String)

    fun onDisconnecting()

    fun onDisconnected()

    fun onMessageReceived(message: String)
}
