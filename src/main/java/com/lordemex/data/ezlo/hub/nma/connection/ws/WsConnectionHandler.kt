package com.lordemex.data.ezlo.hub.nma.connection.ws

import com.lordemex.data.ezlo.hub.nma.ControllerConnectionData
import com.lordemex.data.ezlo.utils.NmaConnectionUtils

import com.tinder.scarlet.Lifecycle
import com.tinder.scarlet.Message
import com.tinder.scarlet.Scarlet
import com.tinder.scarlet.ShutdownReason
import com.tinder.scarlet.WebSocket
import com.tinder.scarlet.streamadapter.rxjava2.RxJava2StreamAdapterFactory
import com.tinder.scarlet.websocket.okhttp.newWebSocketFactory

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import timber.log.Timber

import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException
import java.util.concurrent.TimeUnit

/**
 * Maximum characters per logged chunk; a 9000-character response logs as 3 lines (3800, 3800,
 * 1400).
 */
const val LOG_MAXIMUM_LINE_SIZE = 3800

class WsConnectionHandler : WsConnection {

    private lateinit var wsService: WsService
    private lateinit var scarlet: Scarlet
    private var connectionLifecycle = ScarletLifecycle()
    private var listener: WsConnectionListener? = null
    private var wsEventDisposable: Disposable? = null
    private var url: String? = null

    @Throws(KeyManagementException::class, NoSuchAlgorithmException::class)
    private fun buildScarlet(
        controllerData: ControllerConnectionData
    ): Scarlet =
        Scarlet.Builder()
            .webSocketFactory(buildWebSocketFactory(controllerData))
            .lifecycle(connectionLifecycle)
            .addStreamAdapterFactory(RxJava2StreamAdapterFactory())
            .build()

    @Throws(KeyManagementException::class, NoSuchAlgorithmException::class)
    private fun buildWebSocketFactory(
        controllerData: ControllerConnectionData
    ): WebSocket.Factory =
        NmaConnectionUtils.buildOkHttpClient(controllerData.accessKeyHash)
            .newWebSocketFactory(controllerData.url)

    private fun logMessageEvent(message: String) {
        // Any message containing "broadcast" is logged whole, without chunking.
        if (message.contains("ui_broadcast") || message.contains("broadcast")) {
            Timber.d("<------- Broadcast: Url: $url Message : $message ")
        } else {
            // Long responses are logged in chunks
            message.chunked(LOG_MAXIMUM_LINE_SIZE).forEach { line -> Timber.d("<------- Response: $line Url: $url ") }
        }
    }

    private fun observeMessages() {
        // Drops any earlier subscription so repeated start calls don't deliver each event twice.
        wsEventDisposable?.dispose()
        wsEventDisposable = wsService.observeWebSocketEvent()
            .subscribe(
                { event -> onWebSocketEvent(event) },
                { throwable ->
                    Timber.d("<------- Response Delivery Failure: ${throwable.message} Url: $url ")
                }
            )
    }

    private fun onWebSocketEvent(event: WebSocket.Event) {
        when (event) {
            is WebSocket.Event.OnConnectionOpened<*> -> listener?.onConnectionOpened()
            is WebSocket.Event.OnConnectionClosed -> listener?.onConnectionClosed()
            is WebSocket.Event.OnConnectionFailed -> {
                listener?.onConnectionError(event.throwable.message ?: "Unknown error")
            }
            is WebSocket.Event.OnMessageReceived -> {
                // Non-text message payloads are ignored.
                val messageData = event.message as? Message.Text ?: return
                logMessageEvent(messageData.value)
                listener?.onMessageReceived(messageData.value)
            }
            else -> {}
        }
    }

    override fun sendRequest(request: String) {
        Timber.d("-------> Request: $request Url: $url ")

        // Scarlet hands out the opened event before its own state is connected and refuses (false)
        // what is sent in between, such as the login sent on that event: sent again for up to a second.
        if (!wsService.sendRequest(request)) {
            Observable.interval(100, TimeUnit.MILLISECONDS).take(10)
                .takeUntil { wsService.sendRequest(request) }
                .subscribe({}, { Timber.d("-------> Request not sent: ${it.message} Url: $url ") })
        }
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
        // Each start rebuilds Scarlet and the service against a fresh lifecycle registry; the
        // earlier registry is destroyed so its instance closes and stays closed.
        val previousLifecycle = connectionLifecycle
        connectionLifecycle = ScarletLifecycle()
        scarlet = buildScarlet(controllerData)

        wsService = scarlet.create(WsService::class.java)

        // Events are observed first: the service's event stream does not replay, and the socket
        // may open before the next line runs.
        observeMessages()
        // Destroyed only once its events are no longer observed, so its closing socket does not
        // fail the new connection's listener.
        previousLifecycle.lifecycleRegistry.onNext(Lifecycle.State.Destroyed)

        // Signals started after the service exists so the socket opens with the new url.
        connectionLifecycle.lifecycleRegistry.onNext(Lifecycle.State.Started)

    }

    override fun stop() {
        // Stop reuses the same stopped event as initialization; the event subscription remains
        // until the next start.
        connectionLifecycle.lifecycleRegistry.onNext(Lifecycle.State.Stopped.WithReason(ShutdownReason.GRACEFUL))
    }
}
