/*
 * Turns callbacks from a BLE connection into Rx calls for connecting to a controller,
 * disconnecting from it and exchanging request/response messages with it. connect() and
 * disconnect() store their emitters and start or stop the connection. The listener callbacks then
 * settle those emitters, push status changes to a BehaviorSubject and complete or fail pending
 * requests. send() writes a request at once when connected, queues it while a connect is pending,
 * or fails otherwise. Incoming messages are routed by id: broadcasts go to the BroadcastListener,
 * and replies go to the in-progress request with the matching id.
 */
package com.lordemex.data.ezlo.hub.nma.connection

import com.lordemex.data.ezlo.hub.BroadcastListener
import com.lordemex.data.ezlo.hub.nma.connection.ble.BleConnection
import com.lordemex.data.ezlo.hub.nma.connection.ble.BleConnectionListener
import com.lordemex.data.ezlo.hub.nma.connection.local.BleControllerInfo
import com.lordemex.data.ezlo.hub.nma.models.pojo.CommonRespBody
import com.lordemex.data.ezlo.hub.nma.models.request.NmaRequest
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.WsRequestBody
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.BroadcastWs
import com.lordemex.data.ezlo.hub.nma.models.response.json_adapter.extensions.deserRespCommonBody
import com.lordemex.data.ezlo.hub.nma.models.response.json_adapter.extensions.deserRespUiBroadcastBody
import com.lordemex.data.service.mios.models.controller.ControllerStatus

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber

import java.io.IOException
import java.util.concurrent.TimeUnit

class BleControllerConnectionService(
    private val controllerInfo: BleControllerInfo,
    private val connection: BleConnection,
    private val broadcastListener: BroadcastListener
) : BleConnectionListener {

    /**
     * Requests queued while a connect is pending, keyed by request id; drained by
     * sendPendingRequests on connect or by failPendingRequests when connect ends unconnected.
     */
    private var requests: MutableMap<String, NmaRequest> = mutableMapOf()
    /**
     * Requests already written to the connection and awaiting a reply, keyed by id; send rejects a
     * second request with an id found here.
     */
    private var requestsInProgress: MutableMap<String, NmaRequest> = mutableMapOf()
    /**
     * Set only from connect()'s subscription until its doFinally; being non-null is what
     * isConnectInProgress reports.
     */
    private var connectRequestEmitter: SingleEmitter<Boolean>? = null
    private var disconnectRequestEmitter: SingleEmitter<Boolean>? = null

    /**
     * Replays the latest status to new subscribers; holds no value until the first callback.
     */
    private val connectionStatusSubject: BehaviorSubject<ControllerStatus> = BehaviorSubject.create()
    private var isConnected = false

    init {
        // Registers this service with the connection, so the listener methods below are driven by
        // it.
        connection.setListener(this)
    }

    private fun dispatchBroadcast(broadcastRaw: String) {
        try {
            val broadcast = broadcastRaw.deserRespUiBroadcastBody()
            // Broadcasts whose result is null are dropped without notice.
            broadcast?.result?.let { broadcastListener.onBroadcastReceived(broadcast = it) }
        } catch (ex: Exception) {
            Timber.e("------- Broadcast deserialization error: $ex ")
        }
    }

    private fun emitRegularRequestError(request: NmaRequest, error: Throwable) {
        if (!request.requestEmitter.isDisposed) {
            request.requestEmitter.onError(error)
        }
    }

    private fun handleRegularResponse(responsePreview: CommonRespBody, responseRaw: String) {
        // A reply whose id matches no in-progress request, for example one already timed out and
        // removed, is ignored.
        val request = requestsInProgress[responsePreview.id] ?: return
        // Removed before emitting, so the caller may resend the same id from its success or error
        // handler without being rejected as a duplicate.
        requestsInProgress.remove(request.requestBody.id)
        val error = responsePreview.error
        if (error == null) {
            onRegularResponseSuccess(request, responseRaw)
        } else {
            emitRegularRequestError(request, Throwable(error.message))
        }
    }

    private fun isConnectInProgress(): Boolean {
        return connectRequestEmitter != null
    }

    private fun isDisconnectInProgress(): Boolean {
        return disconnectRequestEmitter != null
    }

    private fun isRequestInProgress(request: WsRequestBody): Boolean {
        return requestsInProgress[request.id] != null
    }

    private fun onConnectRequestError(error: String? = null) {
        // Only a live connect emitter that is not disposed receives the ConnectionException; with
        // no emitter the safe call does nothing.
        if (connectRequestEmitter?.isDisposed != true) {
            connectRequestEmitter?.onError(
                ConnectionException(error)
            )
        }
    }

    private fun onControllerStatusUpdated(newControllerStatus: ControllerStatus) {
        // Repeated statuses are suppressed, so two onConnecting calls in a row emit
        // PANEL_CONNECTING once.
        if (newControllerStatus != connectionStatusSubject.value) {
            Timber.d("Controller status updated: $newControllerStatus")
            connectionStatusSubject.onNext(newControllerStatus)
        }
    }

    private fun onRegularResponseSuccess(request: NmaRequest, responseRaw: String) {
        val emitter = request.requestEmitter
        if (emitter.isDisposed) return
        try {
            // Full deserialization is typed by the request body, unlike the id-only preview parsed
            // in onMessageReceived.
            val response = responseRaw.deserRespCommonBody(request.requestBody)
            if (response == null) {
                emitter.onError(ResponseException("${request.requestBody.id} ${"Deserialization error"}"))
            } else {
                emitter.onSuccess(response.result)
            }
        } catch (ex: IOException) {
            emitter.onError(ex)
        }
    }

    private fun sendPendingRequests() {
        // Each entry is removed through the iterator before sending, so the queue ends empty and
        // each request moves into requestsInProgress.
        val iterator = requests.iterator()
        while (iterator.hasNext()) {
            val nextRequest = iterator.next()
            iterator.remove()
            sendRequest(nextRequest.value)
        }
    }

    private fun failPendingRequests() {
        // Emitting an error disposes the emitter, which runs the cancellable set in send that
        // removes from requests; working on a copy keeps the map from changing during iteration.
        val pending = requests.values.toList()
        requests.clear()
        pending.forEach { emitRegularRequestError(request = it, error = ConnectionException()) }
    }

    private fun sendRequest(request: NmaRequest) {
        // Registered before writing, so a reply that arrives during the write can still be
        // matched.
        requestsInProgress[request.requestBody.id] = request
        connection.sendRequest(request = request.requestBody.requestBodyString)
    }

    fun connect(): Single<Boolean> {
        return Single
            .create<Boolean> {
                // Kept so onConnected, onConnectionError or onDisconnected can settle this Single
                // later.
                connectRequestEmitter = it
                connection.start(controllerInfo)
            }
            .timeout(CONNECTION_TIMEOUT_SECONDS_FOR_CONNECT, TimeUnit.SECONDS)
            .doOnSuccess { isConnected = true }
            .doFinally {
                // Clearing it ends isConnectInProgress, so later send calls fail at once instead
                // of queuing.
                connectRequestEmitter = null
                // When connect errors or times out, queued requests fail now with
                // ConnectionException instead of waiting out their own 60 s timeout.
                if (!isConnected) failPendingRequests()
            }
    }

    fun connectionStatus(): Observable<ControllerStatus> {
        return connectionStatusSubject
    }

    fun disconnect(): Single<Boolean> {
        return Single
            .create<Boolean> {
                // While set, onConnected treats a connection that comes up as cancelled.
                disconnectRequestEmitter = it
                connection.stop()
            }
            .timeout(CONNECTION_TIMEOUT_SECONDS_FOR_DISCONNECT, TimeUnit.SECONDS)
            .doOnSuccess { isConnected = false }
            .doFinally { disconnectRequestEmitter = null }
    }

    //region BleConnectionListener
    override fun onConnected() {
        // A connection that comes up while a disconnect is pending fails the connect instead of
        // marking the service connected.
        if (isDisconnectInProgress()) {
            onConnectRequestError(error = "Connect cancelled by a forced disconnect")
            return
        }

        // Set here as well as in connect's doOnSuccess, so a connection that comes up without
        // connect() also lets send write directly.
        isConnected = true
        onControllerStatusUpdated(ControllerStatus.PANEL_CONNECTED)

        if (connectRequestEmitter?.isDisposed == false) {
            connectRequestEmitter?.onSuccess(true)
        }
        // The queue is flushed only after the status and the connect result have been emitted.
        sendPendingRequests()
    }

    override fun onConnecting() {
        onControllerStatusUpdated(ControllerStatus.PANEL_CONNECTING)
    }

    override fun onConnectionError(error: String) {
        isConnected = false
        onControllerStatusUpdated(ControllerStatus.PANEL_CONNECTION_ERROR)
        // Only in-progress requests fail here; queued ones are failed by connect's doFinally once
        // the connect error ends it.
        requestsInProgress.values.forEach {
            emitRegularRequestError(request = it, error = ConnectionException())
        }
        requestsInProgress.clear()
        onConnectRequestError(error = error)
    }

    override fun onDisconnected() {
        // A disconnect arriving while a connect is pending fails that connect.
        if (isConnectInProgress()) {
            onConnectRequestError(error = "Connect cancelled by a forced disconnect")
        }

        isConnected = false
        onControllerStatusUpdated(ControllerStatus.PANEL_DISCONNECTED)

        if (disconnectRequestEmitter?.isDisposed == false) {
            disconnectRequestEmitter?.onSuccess(true)
        }

        requestsInProgress.values.forEach {
            emitRegularRequestError(request = it, error = ConnectionException())
        }
        requestsInProgress.clear()
    }

    override fun onDisconnecting() {
        onControllerStatusUpdated(ControllerStatus.PANEL_DISCONNECTING)
    }

    override fun onMessageReceived(message: String) {
        try {
            val responsePreview = message.deserRespCommonBody()
            if (responsePreview != null) {
                // An id equal to either broadcast enum name marks a broadcast; any other id is
                // treated as a reply.
                if (responsePreview.id == BroadcastWs.ui_broadcast.name || responsePreview.id == BroadcastWs.broadcast.name) {
                    dispatchBroadcast(broadcastRaw = message)
                } else {
                    handleRegularResponse(responsePreview = responsePreview, responseRaw = message)
                }
            } else {
                Timber.e(" <------- Response deserialization error. Message: $message")
            }
        } catch (ex: Exception) {
            Timber.e(" <------- Response deserialization error: ${ex.message}. Message: $message")
        }
    }
    //endregion

    fun <T> send(request: WsRequestBody, responseType: Class<*>): Single<T> {
        return Single
            .create<Any> {
                val requestWrapper = NmaRequest(request, it)
                // An exception thrown inside create is delivered to this subscriber as onError.
                if (isRequestInProgress(request)) {
                    throw InvalidRequestException(message = "Invalid request. A request with id: ${request.id} is already in progress.")
                } else if (isConnected) {
                    sendRequest(request = requestWrapper)
                } else if (!isConnectInProgress()){
                    throw ConnectionException()
                } else {
                    requests[request.id] = requestWrapper
                    // Disposing the subscriber while queued removes its entry, so it is never
                    // sent.
                    it.setCancellable {
                        // The identity check ensures only this wrapper is removed, never a later
                        // request queued under the same id.
                        if (requests[request.id] === requestWrapper) {
                            requests.remove(request.id)
                        }
                    }
                }
            }
            .map {
                // Reject responses that are not of the requested type
                if (!responseType.isInstance(it)) {
                    // For example, a String responseType with a Map result fails here with
                    // ResponseException.
                    throw ResponseException("Response parsing error. Unable to cast ${it.javaClass} to $responseType")
                }
                @Suppress("UNCHECKED_CAST")
                it as T
            }
            .timeout(60L, TimeUnit.SECONDS)
            .doOnError {
                // Both exception types are raised before this request enters requestsInProgress,
                // or for a duplicate the entry belongs to another request, so it must stay;
                // timeouts and reply errors still remove it.
                if (it !is InvalidRequestException && it !is ConnectionException) {
                    requestsInProgress.remove(request.id)
                }
            }
            .doOnSuccess {
                // Normally already removed by handleRegularResponse; removing a missing key does
                // nothing.
                requestsInProgress.remove(request.id)
            }
    }

    /**
     * These distinct types let send's doOnError and callers tell duplicate-id, connection and
     * parsing failures apart, each with a default message.
     */
    class InvalidRequestException(message: String? = null) : RuntimeException(message ?: "Invalid request")
    class ConnectionException(message: String? = null) : RuntimeException(message ?: "Connection error")
    class ResponseException(message: String? = null) : RuntimeException(message ?: "Response parsing error")
}
