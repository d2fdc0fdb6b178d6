package com.lordemex.data.ezlo.hub.nma.connection

import com.lordemex.data.ezlo.hub.AuthenticationTokenListener
import com.lordemex.data.ezlo.hub.BroadcastListener
import com.lordemex.data.ezlo.hub.nma.ControllerConnectionData
import com.lordemex.data.ezlo.hub.nma.connection.ws.WsConnection
import com.lordemex.data.ezlo.hub.nma.connection.ws.WsConnectionListener
import com.lordemex.data.ezlo.hub.nma.models.pojo.CommonRespBody
import com.lordemex.data.ezlo.hub.nma.models.pojo.Error
import com.lordemex.data.ezlo.hub.nma.models.request.NmaRequest
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.WsRequestBody
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.BroadcastWs
import com.lordemex.data.ezlo.hub.nma.models.response.json_adapter.extensions.deserRespCommonBody
import com.lordemex.data.ezlo.hub.nma.models.response.json_adapter.extensions.deserRespUiBroadcastBody
import com.lordemex.data.ezlo.hub.nma.utils.CloudError
import com.lordemex.data.service.mios.models.controller.ControllerStatus
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * @param connection NMA WebSocket connection manager
 * @param controllerData Contains the data necessary to communicate with the hub through the NMA API,
 * @param connectRequests A list of [WsRequestBody]s needed for a successful connection.
 * All the requests will be sent in the provided order, in response to the NMA API's websocket connection opened event, or to the last request's response event.
 * Note: this is exclusively used internally. The caller should call [connect] and await its returned value,
 * emitted after all the [connectRequests] were successfully dispatched and responded to by the API.
 * @param disconnectRequests A list of [WsRequestBody]s needed for a successful disconnect.
 * All the requests will be sent in the provided order, when [disconnect] is called, or in response to the last request's response event.
 * Note: this is exclusively used internally. The caller should call [disconnect] and await its returned value.
 */
class NmaControllerConnectionService(
	private val controllerData: ControllerConnectionData,
	private val connection: WsConnection,
	private val connectRequests: List<WsRequestBody>,
	private val disconnectRequests: List<WsRequestBody>,
	private val authenticationTokenListener: AuthenticationTokenListener,
	private val broadcastListener: BroadcastListener
) : WsConnectionListener {
	
	class ConnectionException(message: String? = null) : RuntimeException(message ?: CONNECTION_ERROR_MESSAGE)
	
	class ResponseException(message: String? = null) : RuntimeException(message ?: RESPONSE_PARSING_ERROR_MESSAGE)
	
	class InvalidRequestException(message: String? = null) : RuntimeException(message ?: REQUEST_ID_UNIQUE_ERROR_MESSAGE)
	
	private var connectRequestEmitter: SingleEmitter<Boolean>? = null
	private var disconnectRequestEmitter: SingleEmitter<Boolean>? = null
	private var isRegistered = false
	private var requests: MutableMap<String, NmaRequest> = mutableMapOf()
	private var requestsInProgress: MutableMap<String, NmaRequest> = ConcurrentHashMap()
	private val connectionStatusSubject = BehaviorSubject.create<ControllerStatus>()
	
	init {
		connection.setListener(this)
	}
	
	/////////////////////////////
	// Message dispatch
	/////////////////////////////
	
	private fun dispatchBroadcast(broadcastRaw: String) {
		try {
			val broadcast = broadcastRaw.deserRespUiBroadcastBody()
			broadcast?.result?.let {
				broadcastListener.onBroadcastReceived(it)
			}
		} catch (e: Exception) {
			Timber.e("""
			------- Broadcast deserialization error: $e 
			""".trimIndent())
		}
	}
	
	private fun dispatchResponse(responsePreview: CommonRespBody, responseRaw: String) {
		// Connect and disconnect sequence ids are checked before regular requests, so a regular
		// request that reuses a sequence id never reaches its own emitter.
		if (handleConnectResponse(responsePreview)) {
			return
		}
		if (handleDisconnectResponse(responsePreview)) {
			return
		}
		handleRegularResponse(responsePreview, responseRaw)
	}
	
	
	private fun emitRegularRequestError(request: NmaRequest, error: Throwable) {
		if (!request.requestEmitter.isDisposed) {
			request.requestEmitter.onError(error)
		}
	}
	
	private fun handleConnectResponse(responsePreview: CommonRespBody): Boolean {
		return handleQueuedResponse(
			connectRequests, responsePreview,
			::onConnectRequestSuccess,
			{ onConnectRequestError(responsePreview.error?.message) }
		)
	}
	
	private fun handleDisconnectResponse(responsePreview: CommonRespBody): Boolean {
		return handleQueuedResponse(
			disconnectRequests, responsePreview,
			::onDisconnectSuccess,
			{ onDisconnectRequestError(responsePreview.error?.message ?: CONNECTION_ERROR_MESSAGE) }
		)
	}
	
	private fun handleQueuedResponse(
		requestsQueue: List<WsRequestBody>,
		responsePreview: CommonRespBody,
		onSuccess: () -> Unit,
		onError: () -> Unit
	): Boolean {
		// Only the position matters: on success the request after this one is sent, so responses
		// must come back in queue order to advance the sequence.
		val currentRequest = requestsQueue.indexOfFirst { it.id == responsePreview.id }
		if (currentRequest == -1) {
			return false
		}
		// An error at any step ends the whole sequence; later requests in the queue are never
		// sent.
		if (responsePreview.error == null) {
			requestsQueue.getOrNull(currentRequest + 1)?.let {
				connection.sendRequest(it.requestBodyString)
			} ?: kotlin.run {
				onSuccess()
			}
		} else {
			onError()
		}
		return true
	}
	
	private fun handleRegularResponse(responsePreview: CommonRespBody, responseRaw: String) {
		
		// Responses with an unknown id, or for requests already timed out, are dropped here.
		val request = requestsInProgress[responsePreview.id] ?: return
		requestsInProgress.remove(request.requestBody.id)
		
		responsePreview.error?.let { onRegularResponseError(request, it) }
			?: kotlin.run { onRegularResponseSuccess(request, responseRaw) }
	}
	
	/////////////////////////////
	// Internal utility functions
	/////////////////////////////
	
	private fun isConnectInProgress() = connectRequestEmitter != null
	
	private fun isDisconnectInProgress() = disconnectRequestEmitter != null
	
	private fun isRequestInProgress(request: WsRequestBody): Boolean {
		return requestsInProgress[request.id] != null
	}
	
	/////////////////////////////
	// Responses
	/////////////////////////////
	
	private fun onConnectRequestError(error: String? = null) {
		
		Timber.e("*****Connection error: %s", error)
		
		if (connectRequestEmitter?.isDisposed == false) {
			connectRequestEmitter?.onError(ConnectionException(error))
		}
	}
	
	private fun onConnectRequestSuccess() {
		
		// A disconnect started while the connect sequence was still running wins: the connect
		// fails instead of marking the hub as registered.
		if (isDisconnectInProgress()) {
			onConnectRequestError(CONNECT_CANCELED_ERROR_MESSAGE)
			return
		}
		
		synchronized(requests) { isRegistered = true }
		onControllerStatusUpdated(ControllerStatus.PANEL_CONNECTED)
		// Return the final response of this request
		if (connectRequestEmitter?.isDisposed == false) {
			connectRequestEmitter?.onSuccess(true)
		}
		
		// Requests queued by send() while connecting go out only after registration, so the hub
		// never sees them before the connect sequence finishes.
		sendPendingRequests()
	}
	
	private fun onControllerStatusUpdated(newControllerStatus: ControllerStatus) {
		// Repeated statuses are skipped, so subscribers see only real changes.
		if (newControllerStatus == connectionStatusSubject.value) return
		Timber.d("Controller status updated: $newControllerStatus")
		connectionStatusSubject.onNext(newControllerStatus)
	}
	
	private fun onDisconnectRequestError(error: String? = null) {
		if (disconnectRequestEmitter?.isDisposed == true) {
			return
		}
		
		disconnectRequestEmitter?.onError(ConnectionException(error))
	}
	
	internal fun onDisconnectSuccess() {
		// The socket is stopped before success is emitted, and any connect still pending is then
		// failed with the cancel message.
		connection.stop()
		// Return the final response of this request
		if (disconnectRequestEmitter?.isDisposed == false) {
			disconnectRequestEmitter?.onSuccess(true)
		}
		// Cancel any pending connection sequence, too
		onConnectRequestError(CONNECT_CANCELED_ERROR_MESSAGE)
	}
	
	private fun onRegularResponseError(request: NmaRequest, error: Error) {
		when {
			// These cloud errors mean the hub link is down: the socket is restarted, and the
			// request's emitter gets no error, so its caller is left to the timeout.
			error.data == CloudError.CONTROLLER_NOT_SELECTED.data ||
					error.data == CloudError.CONTROLLER_NOT_CONNECTED.data ||
					error.data == CloudError.NMA_NOT_CONNECTED.data ||
					error.data == CloudError.NMA_NOT_FOUND.data -> {
				connection.stop()
				connection.start(controllerData)
			}
			// An expired token is handed to the listener, and the request is again left to time
			// out.
			error.code == ERROR_CODE_TOKEN_EXPIRED -> {
				authenticationTokenListener.onTokenExpired()
			}
			else -> emitRegularRequestError(request, Throwable(error.message))
		}
	}
	
	private fun onRegularResponseSuccess(request: NmaRequest, responseRaw: String) {
		val requestEmitter = request.requestEmitter
		if (requestEmitter.isDisposed) return
		try {
			responseRaw.deserRespCommonBody(request.requestBody)?.let {
				requestEmitter.onSuccess(it.result)
			} ?: run {
				requestEmitter.onError(ResponseException("${request.requestBody.id} Deserialization error"))
			}
		} catch (e: IOException) {
			requestEmitter.onError(e)
		}
	}
	
	/////////////////////////////
	// Requests
	/////////////////////////////
	
	private fun sendPendingRequests() {
		// The iterator is used so each entry can be removed while the map is walked; after this
		// loop the pending map is empty.
		val pendingRequestsIterator = requests.iterator()
		while (pendingRequestsIterator.hasNext()) {
			val nextRequestNode = pendingRequestsIterator.next()
			val nextRequest = nextRequestNode.value
			pendingRequestsIterator.remove()
			sendRequest(nextRequest)
		}
	}
	
	private fun sendRequest(request: NmaRequest) {
		// The request is tracked before it is written to the socket, so a fast response can find
		// it.
		requestsInProgress[request.requestBody.id] = request
		connection.sendRequest(request.requestBody.requestBodyString)
	}
	
	private fun startSendingQueuedRequests(requestQueue: List<WsRequestBody>, onEmpty: () -> Unit) {
		// An empty queue completes at once, so no request is needed for the step.
		requestQueue.firstOrNull()?.let {
			connection.sendRequest(it.requestBodyString)
		} ?: run {
			// The queue is empty.
			onEmpty()
		}
	}
	
	/////////////////////////////
	// Public API
	/////////////////////////////
	
	fun connect(): Single<Boolean> {
		return Single.create<Boolean> {
			// If disconnect is in progress, cancel the entire connection sequence
			if (isDisconnectInProgress()) {
				// Thrown inside Single.create, so the subscriber gets it as an error.
				throw ConnectionException(CONNECT_CANCELED_ERROR_MESSAGE)
			}
			onControllerStatusUpdated(ControllerStatus.PANEL_CONNECTING)
			// The emitter is stored before start(), so a connect sequence that ends before this
			// thread runs on still finds it.
			connectRequestEmitter = it
			// Start connection
			connection.start(controllerData)
		}
			// Cleared before a timeout reaches the caller: a caller that then connects again
			// (the relay retry in NmaControllerService) stores its own emitter afterwards.
			.doFinally { connectRequestEmitter = null }
			.timeout(CONNECTION_TIMEOUT_SECONDS, TimeUnit.SECONDS)
			.doOnError {
				// Requests queued during a failed connect are failed and dropped, never sent later.
				val pending = synchronized(requests) { requests.values.toList().also { requests.clear() } }
				pending.forEach { emitRegularRequestError(it, ConnectionException()) }
			}
			.doOnSuccess { isRegistered = true }
	}
	
	fun connectionStatus(): Observable<ControllerStatus> {
		return connectionStatusSubject
	}
	
	fun disconnect(): Single<Boolean> {
		return Single.create<Boolean> {
			// A pending connect is failed first so its caller does not wait for the timeout.
			if (isConnectInProgress()) {
				// A connect sequence sent a connection request, but no response yet.
				// This request will be cancelled
				onConnectRequestError(CONNECT_CANCELED_ERROR_MESSAGE)
			}
			onControllerStatusUpdated(ControllerStatus.PANEL_DISCONNECTING)
			// Stored first: with an empty disconnect queue, onDisconnectSuccess runs inside
			// startSendingQueuedRequests and answers this emitter.
			disconnectRequestEmitter = it
			
			startSendingQueuedRequests(disconnectRequests, ::onDisconnectSuccess)
		}.timeout(CONNECTION_TIMEOUT_SECONDS, TimeUnit.SECONDS)
			.doOnSuccess {
				isRegistered = false
			}.doFinally {
				disconnectRequestEmitter = null
			}
	}
	
	@Suppress("UNCHECKED_CAST")
	fun <T> send(request: WsRequestBody, responseType: Class<*>): Single<T> {
		return Single.create<Any> {
			
			val nmaRequest = NmaRequest(request, it)
			
			// Ids must be unique among requests in flight, because responses are matched to
			// requests by id.
			if (isRequestInProgress(request)) {
				throw InvalidRequestException("Invalid request. A request with id: ${request.id} is already in progress.")
			}
			
			synchronized(requests) {
				if (isRegistered) {
					// Controller connection is open.
					sendRequest(nmaRequest)
				} else if (isConnectInProgress()) {
					// While connecting, the request waits in the pending map until
					// onConnectRequestSuccess sends it. A later request with the same id replaces the
					// earlier one, whose Single then only ends by timeout.
					requests[request.id] = nmaRequest
					it.setCancellable {
						synchronized(requests) { if (requests[request.id] === nmaRequest) requests.remove(request.id) }
					}
				} else {
					throw ConnectionException()
				}
			}
		}
			.map {
				// The response is checked against the expected class before the unchecked cast, so
				// a wrong type fails with ResponseException instead of a ClassCastException later.
				if (!responseType.isInstance(it)) {
					throw ResponseException("Response parsing error. Unable to cast ${it.javaClass} to $responseType")
				}
				it as T
			}
			.timeout(REQUEST_TIMEOUT_SECONDS, TimeUnit.SECONDS)
			.doOnError {
				// A duplicate-id error must not remove the tracking entry, because that entry
				// belongs to the earlier request that is still in flight.
				if (it !is InvalidRequestException) {
					requestsInProgress.remove(request.id)
				}
			}.doOnSuccess {
				requestsInProgress.remove(request.id)
			}
	}
	
	/////////////////////////////
	// WebSocket listener
	/////////////////////////////
	
	override fun onConnectionClosed() {
		// A closed socket fails every waiter: connect, disconnect and each tracked request.
		// Requests still queued for connect are failed by the connect's error.
		isRegistered = false
		onControllerStatusUpdated(ControllerStatus.PANEL_DISCONNECTED)
		onConnectRequestError()
		onDisconnectRequestError()
		requestsInProgress.values.forEach {
			emitRegularRequestError(it, ConnectionException())
		}
		requestsInProgress.clear()
	}
	
	override fun onConnectionError(error: String) {
		isRegistered = false
		onControllerStatusUpdated(ControllerStatus.PANEL_CONNECTION_ERROR)
		onConnectRequestError(error)
		onDisconnectRequestError(error)
		requestsInProgress.values.forEach {
			emitRegularRequestError(it, ConnectionException())
		}
		requestsInProgress.clear()
	}
	
	override fun onConnectionOpened() {
		// If a disconnect began before the socket opened, the connect sequence is never started.
		if (isDisconnectInProgress()) {
			// Cancel any pending connection sequence
			onConnectRequestError(CONNECT_CANCELED_ERROR_MESSAGE)
			return
		}
		startSendingQueuedRequests(connectRequests, ::onConnectRequestSuccess)
	}
	
	override fun onMessageReceived(message: String) {
		try {
			val respBodyCommon = message.deserRespCommonBody()
			if (respBodyCommon == null) {
				Timber.e(""" <------- Response deserialization error. Message: $message""")
				return
			}
			// Broadcasts use fixed ids instead of request ids and are routed away from request
			// matching.
			when (respBodyCommon.id) {
				BroadcastWs.ui_broadcast.name, BroadcastWs.broadcast.name -> {
					dispatchBroadcast(message)
				}
				else -> {
					dispatchResponse(
						respBodyCommon,
						message
					)
				}
			}
		} catch (e: Exception) {
			// Any failure while parsing or dispatching is only logged, so one bad message does not
			// break the listener.
			Timber.e(""" <------- Response deserialization error: ${e.message}. Message: $message""")
		}
	}
}
