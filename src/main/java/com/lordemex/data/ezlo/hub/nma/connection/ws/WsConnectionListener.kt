/*
 * Callbacks for connection open, close, error text and received text messages.
 */
package com.lordemex.data.ezlo.hub.nma.connection.ws

interface WsConnectionListener {
    fun onConnectionOpened()
    fun onConnectionClosed()
    fun onConnectionError(error: String)
    fun onMessageReceived(message: String)
}
