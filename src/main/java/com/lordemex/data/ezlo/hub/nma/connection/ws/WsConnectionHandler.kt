package com.lordemex.data.ezlo.hub.nma.connection.ws

import com.lordemex.data.ezlo.hub.nma.ControllerConnectionData
import com.lordemex.data.ezlo.utils.NmaConnectionUtils

import d.f.b.d_2
import d.f.b.f_2
import d.f.b.h_2
import d.f.b.l_2
import d.f.b.s.a.a_2

import g.a.f0.c_2

import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException

/**
 * Maximum characters per logged chunk; a 9000-character response logs as 3 lines (3800, 3800,
 * 1400).
 */
const val LOG_MAXIMUM_LINE_SIZE = 3800

class WsConnectionHandler : WsConnection {

    private lateinit var wsService: WsService
    private lateinit var scarlet: f_2
    private var connectionLifecycle = ScarletLifecycle()
    private var listener: WsConnectionListener? = null
    private var wsEventDisposable: c_2? = null
    private var url: String? = null

    @Throws(KeyManagementException::class, NoSuchAlgorithmException::class)
    private fun buildScarlet(
        controllerData: ControllerConnectionData
    ): f_2 =
        f_2.a_2()
            .i(buildWebSocketFactory(controllerData))
            .h(connectionLifecycle)
            .a(d.f.b.q.b.c_2())
            .b()

    @Throws(KeyManagementException::class, NoSuchAlgorithmException::class)
    private fun buildWebSocketFactory(
        controllerData: ControllerConnectionData
    ): l_2.b_2 =
        a_2.b(
            NmaConnectionUtils.buildOkHttpClient(controllerData.accessKeyHash),
            controllerData.url
        )

    private fun logMessageEvent(message: String) {
        // Any message containing "broadcast" is logged whole, without chunking.
        if (message.contains("ui_broadcast") || message.contains("broadcast")) {
            m.a.a_2.a("<------- Broadcast: Url: $url Message : $message ")
        } else {
            // Long responses are logged in chunks
            message.chunked(LOG_MAXIMUM_LINE_SIZE).forEach { line -> m.a.a_2.a("<------- Response: $line Url: $url ") }
        }
    }

    private fun observeMessages() {
        // Drops any earlier subscription so repeated start calls don't deliver each event twice.
        wsEventDisposable?.dispose()
        wsEventDisposable = wsService.observeWebSocketEvent()
            .subscribe(
                { event -> onWebSocketEvent(event) },
                { throwable ->
                    m.a.a_2.a("<------- Response Delivery Failure: ${throwable.message} Url: $url ")
                }
            )
    }

    private fun onWebSocketEvent(event: l_2.a_2) {
        when (event) {
            is l_2.a_2.d_2 -> listener?.onConnectionOpened()
            is l_2.a_2.a_3 -> listener?.onConnectionClosed()
            is l_2.a_2.c_2 -> {
                listener?.onConnectionError(event.a().message ?: "Unknown error")
            }
            is l_2.a_2.e_2 -> {
                // Non-text message payloads are ignored.
                val messageData = event.a() as? d_2.b_2 ?: return
                logMessageEvent(messageData.a())
                listener?.onMessageReceived(messageData.a())
            }
        }
    }

    override fun sendRequest(request: String) {
        m.a.a_2.a("-------> Request: $request Url: $url ")

        wsService.sendRequest(request)
    }

    override fun setListener(listener: WsConnectionListener) {
        this.listener = listener
    }

    @Throws(KeyManagementException::class, NoSuchAlgorithmException::class)
    override fun start(controllerData: ControllerConnectionData) {
        // Rejects an empty url before any state is changed.
        if (controllerData.url.isEmpty())
            throw IllegalArgumentException("The server url is empty")

        url = controllerData.url
        // Each start rebuilds Scarlet and the service against the same lifecycle registry.
        scarlet = buildScarlet(controllerData)

        wsService = scarlet.d(WsService::class.java)

        // Signals started after the service exists so the socket opens with the new url.
        connectionLifecycle.lifecycleRegistry.onNext(d.f.b.c_2.a_2.b_2)

        observeMessages()

    }

    override fun stop() {
        // Stop reuses the same stopped event as initialization; the event subscription remains
        // until the next start.
        connectionLifecycle.lifecycleRegistry.onNext(d.f.b.c_2.a_2.c_3.b_2(h_2.c))
    }
}
