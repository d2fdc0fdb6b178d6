/*
 * Scarlet service where sendRequest reports whether the text was accepted for sending, and
 * observeWebSocketEvent streams connection and message events.
 */
package com.lordemex.data.ezlo.hub.nma.connection.ws

import com.tinder.scarlet.WebSocket
import com.tinder.scarlet.ws.Receive
import com.tinder.scarlet.ws.Send

import io.reactivex.Observable

interface WsService {
    @Send
    fun sendRequest(request: String): Boolean

    @Receive
    fun observeWebSocketEvent(): Observable<WebSocket.Event>
}
