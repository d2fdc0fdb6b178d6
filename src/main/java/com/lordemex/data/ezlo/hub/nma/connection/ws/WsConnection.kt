/*
 * Contract for a controller websocket connection: set a listener, start with connection data, send
 * text requests and stop.
 */
package com.lordemex.data.ezlo.hub.nma.connection.ws

import com.lordemex.data.ezlo.hub.nma.ControllerConnectionData

import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException

interface WsConnection {
    fun setListener(listener: WsConnectionListener)
    @Throws(KeyManagementException::class, NoSuchAlgorithmException::class)
    fun start(controllerData: ControllerConnectionData)
    fun stop()
    fun sendRequest(request: String)
}
