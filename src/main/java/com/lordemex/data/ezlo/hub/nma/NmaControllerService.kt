/*
 * Presents one hub as a single controller service backed by up to two websocket connection
 * services: an optional local one built from an access key and address, and a relay one built
 * lazily from the controller details. connect tries the local link first and falls back to the
 * relay when the device has internet. connectionStatus merges both links by priority, and send
 * routes each request local-first with relay fallback. Both links report broadcasts back here, and
 * callers filter them by class. The local link only takes part if updateLocalInfo ran before
 * connect, connectionStatus or send, because those methods read localConnectionService when
 * called.
 */
package com.lordemex.data.ezlo.hub.nma

import android.annotation.SuppressLint
import com.google.firebase.perf.FirebasePerformance
import com.lordemex.data.application.Injection
import com.lordemex.data.ezlo.hub.AuthenticationTokenListener
import com.lordemex.data.ezlo.hub.BroadcastListener
import com.lordemex.data.ezlo.hub.BroadcastService
import com.lordemex.data.ezlo.hub.ControllerService
import com.lordemex.data.ezlo.hub.LocallyReachable
import com.lordemex.data.ezlo.hub.nma.connection.NmaControllerConnectionService
import com.lordemex.data.ezlo.hub.nma.connection.local.LocalControllerInfo
import com.lordemex.data.ezlo.hub.nma.connection.ws.WsConnectionHandler
import com.lordemex.data.ezlo.hub.nma.models.request.builder.AccountReqBodyBuilder
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.WsRequestBody
import com.lordemex.data.ezlo.models.ControllerRequest
import com.lordemex.data.service.mios.models.configuration.Controller
import com.lordemex.data.service.mios.models.configuration.IdentityConfiguration
import com.lordemex.data.service.mios.models.controller.ControllerStatus
import com.lordemex.data.service.mios.models.controller.ControllerStatus.PANEL_CONNECTED
import com.lordemex.data.service.mios.models.controller.ControllerStatus.PANEL_CONNECTING
import com.lordemex.data.service.mios.models.controller.ControllerStatus.PANEL_CONNECTION_ERROR
import com.lordemex.data.service.mios.models.controller.ControllerStatus.PANEL_DISCONNECTED
import com.lordemex.data.service.mios.models.controller.LocalControllerAccessKey
import com.lordemex.data.utils.InternetConnectionUpdates
import com.lordemex.shared.utils.perf.putTraceAttributes
import com.lordemex.shared.utils.perf.stopTrace
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

class NmaControllerService constructor(
        private val controller: Controller.Details,
        private val identityConfiguration: IdentityConfiguration?,
        private val authenticationTokenListener: AuthenticationTokenListener,
        private val internetConnectionUpdates: InternetConnectionUpdates
) : ControllerService, BroadcastService, LocallyReachable, BroadcastListener {

    /**
     * Set when the Single returned by connect is subscribed, and disposed when the Single from
     * disconnect is subscribed, so the relay stops following internet changes after disconnect.
     */
    private var internetConnectionUpdatesDisposable: Disposable? = null


    /**
     * Null until updateLocalInfo runs, and connect sets it back to null when the local attempt
     * fails with internet available, so later send and status calls use the relay only.
     */
    private var localConnectionService: NmaControllerConnectionService? = null
    /**
     * Built on first use, reading identityConfiguration and controller at that moment; the same
     * instance is reused for every later connect and disconnect.
     */
    private val relayConnectionService: NmaControllerConnectionService by lazy { buildRelayControllerConnectionService() }

    /**
     * A PublishSubject keeps nothing, so a subscriber from registerBroadcast only sees broadcasts
     * that arrive after it subscribes.
     */
    private val broadcastSubject = PublishSubject.create<Any>()

    /**
     * Runs on every connect and adds fresh traces and subscriptions each time; the local listener
     * is attached only if a local service exists at that moment.
     */
    @SuppressLint("CheckResult")
    private fun addControllerConnectionPerfTrace() {
        val controllerSerialNumber = controller.publicKey
        val accountAddress = Injection.provideCurrentUserPKAccount()

        val localConnectionTrace = FirebasePerformance.getInstance().newTrace("Local_Connection")
        localConnectionTrace.putTraceAttributes(controllerSerialNumber, accountAddress)

        val relayConnectionTrace = FirebasePerformance.getInstance().newTrace("Relay_Connection")
        relayConnectionTrace.putTraceAttributes(controllerSerialNumber, accountAddress)


        // Local connection listener
        localConnectionService?.connectionStatus()?.subscribe {
            // A trace starts on PANEL_CONNECTING and stops with a success flag on connected or
            // error; other statuses, such as disconnected, leave it untouched.
            when (it) {
                PANEL_CONNECTING -> {
                    localConnectionTrace.start()
                }
                PANEL_CONNECTED -> {
                    localConnectionTrace.stopTrace(true)
                }
                PANEL_CONNECTION_ERROR -> {
                    localConnectionTrace.stopTrace(false)
                }

                else -> {}
            }
        }

        // Relay connection listener
        relayConnectionService.connectionStatus().subscribe {
            when (it) {
                PANEL_CONNECTING -> {
                    relayConnectionTrace.start()
                }
                PANEL_CONNECTED -> {
                    relayConnectionTrace.stopTrace(true)
                }
                PANEL_CONNECTION_ERROR -> {
                    relayConnectionTrace.stopTrace(false)
                }

                else -> {}
            }
        }
    }

    private fun buildLocalControllerConnectionService(
            accessKey: LocalControllerAccessKey,
            localControllerInfo: LocalControllerInfo
    ): NmaControllerConnectionService {
        val connectionSequence = listOf(AccountReqBodyBuilder.registerLocal(
                user = accessKey.user,
                token = accessKey.password))

        val disconnectionSequence: List<WsRequestBody> = emptyList()
        val connectionData = ControllerConnectionData("wss://${localControllerInfo.ip}:${localControllerInfo.port}", accessKey.keyHash)

        val connectionHandler = WsConnectionHandler()
        return NmaControllerConnectionService(
                controllerData = connectionData,
                connection = connectionHandler,
                connectRequests = connectionSequence,
                disconnectRequests = disconnectionSequence,
                authenticationTokenListener = authenticationTokenListener,
                broadcastListener = this)
    }

    /**
     * Relay link: log in with the identity and its signature, using empty strings when
     * identityConfiguration or a field is null, then register the relay for pKDevice;
     * disconnecting sends one unregister for the same device.
     */
    private fun buildRelayControllerConnectionService(): NmaControllerConnectionService {
        val connectionSequence = listOf(
                AccountReqBodyBuilder.loginToNma(
                        mMSAuth = identityConfiguration?.identity ?: "",
                        mMSAuthSig = identityConfiguration?.identitySignature ?: "",
                        pK_Device = controller.pKDevice),
                AccountReqBodyBuilder.registerRelay(pkDeviceId = controller.pKDevice))

        val disconnectionSequence = listOf(AccountReqBodyBuilder.unregister(pkDeviceId = controller.pKDevice))
        val connectionData = ControllerConnectionData(controller.serverRelay, null)

        val connectionHandler = WsConnectionHandler()

        return NmaControllerConnectionService(
                controllerData = connectionData,
                connection = connectionHandler,
                connectRequests = connectionSequence,
                disconnectRequests = disconnectionSequence,
                authenticationTokenListener = authenticationTokenListener,
                broadcastListener = this)
    }

    override fun connect(): Single<Boolean> {
        addControllerConnectionPerfTrace()
        // Without a local service the local part counts as a plain false.
        var result = localConnectionService?.connect()
        if (result == null) {
            result = Single.just(false)
        }

        val relayConnect = relayConnectionService.connect()

        // The internet check is made once, when connect is called; offline, the returned Single
        // carries only the local outcome and the relay is not chained in.
        if (internetConnectionUpdates.isConnectedToInternet()) {
            // Local true leads to a relay connect whose errors become true, so the result stays
            // true. Local false or a local error drops the local service, and the relay's own
            // result is returned; for example, local false and relay true gives true with
            // localConnectionService now null.
            result = result.flatMap { success ->
                if (success) {
                    relayConnect.onErrorReturnItem(true)
                } else {
                    localConnectionService = null
                    relayConnect
                }
            }.onErrorResumeNext {
                localConnectionService = null
                relayConnect
            }
        }

        // The internet listener is attached only when the caller subscribes, not when connect is
        // called.
        return result.doOnSubscribe { handleInternetConnectionUpdates() }
    }

    /**
     * Each true emission reconnects the relay and each false one disconnects it; results are only
     * logged. A new call replaces the stored disposable.
     */
    private fun handleInternetConnectionUpdates() {
        internetConnectionUpdatesDisposable = internetConnectionUpdates.getInternetConnectionObservable()
                .subscribe { connectedToInternet ->

                    if (connectedToInternet) relayConnectionService.connect()
                            ?.subscribe({ Timber.d("Relay connection succeeded.") }, { Timber.d("Relay connection failed.") })
                    else relayConnectionService.disconnect()
                            ?.subscribe({ Timber.d("Relay disconnection succeeded.") }, { Timber.d("Relay disconnection failed.") })
                }
    }

    /**
     * Takes the local stream as it is at call time; with no local service, a constant
     * PANEL_DISCONNECTED stands in for it.
     */
    override fun connectionStatus(): Observable<ControllerStatus> {
        var result: Observable<ControllerStatus>? = localConnectionService?.connectionStatus()
        if (result == null) {
            result = Observable.just(PANEL_DISCONNECTED)
        }

        // combineLatest emits nothing until both sides have emitted once. The status with the
        // higher getControllerStatusPriority wins, and on a tie maxByOrNull keeps the first
        // element, the local status.
        result = Observable.combineLatest(
                result.doOnNext { Timber.d("local status: " + it) },
                relayConnectionService.connectionStatus().doOnNext { Timber.d("relay status: " + it) },
                BiFunction { localConnectionStatus: ControllerStatus,
                             relayConnectionStatus: ControllerStatus ->

                    Timber.d("priority status: %s", listOf(localConnectionStatus, relayConnectionStatus)
                            .maxByOrNull { ControllerStatus.getControllerStatusPriority(it) })

                    listOf(localConnectionStatus, relayConnectionStatus)
                            .maxByOrNull { ControllerStatus.getControllerStatusPriority(it) } ?: ControllerStatus.PANEL_DISCONNECTED
                }
        )
        // When a source changes but the winning status stays the same, nothing is emitted.
        return result.distinctUntilChanged()
    }

    /**
     * If there is no local service, the local part is a plain false.
     */
    override fun disconnect(): Single<Boolean> {
        var result = localConnectionService?.disconnect()
        if (result == null) {
            result = Single.just(false)
        }

        // The relay is sent the unregister sequence only if it is connected or connecting,
        // otherwise the result is false. A relay with no status yet (never tried) counts as
        // PANEL_DISCONNECTED.
        var relayDisconnect = relayConnectionService.connectionStatus()
                .ambWith(Observable.just(ControllerStatus.PANEL_DISCONNECTED))
                .first(ControllerStatus.PANEL_DISCONNECTED)
                .flatMap { status ->
                    if (status == ControllerStatus.PANEL_CONNECTED || status == ControllerStatus.PANEL_CONNECTING) {
                        // ambWith keeps whichever stream emits first; the relay stream is
                        // subscribed first, so it wins only if it emits at once on subscription.
                        relayConnectionService.disconnect()
                    } else {
                        Single.just(false)
                    }
                }

        // The relay disconnect runs before the local one, and its boolean is dropped; the final
        // value is the local outcome.
        return relayDisconnect.flatMap { result }.doOnSubscribe { internetConnectionUpdatesDisposable?.dispose() }
    }

    override fun <T> send(request: ControllerRequest<*>): Single<T> {
        // A local copy allows the smart cast and keeps this call on one instance, even if connect
        // sets the field to null meanwhile.
        val localConnectionService = localConnectionService
        if (request.body is WsRequestBody) {
            val body = request.body
            // The first local status decides the route, defaulting to PANEL_DISCONNECTED if the
            // stream completes empty. CONNECTING counts as usable, and any error from the local
            // send is retried once over the relay.
            return if (!request.isRelayOnly && localConnectionService != null) {
                localConnectionService
                        .connectionStatus()
                        .first(ControllerStatus.PANEL_DISCONNECTED)
                        .flatMap { status ->
                            if (isConnectionAvailable(status)) {
                                Timber.d("Sending Request Local: " + body)
                                localConnectionService.send<T>(body, request.responseType)
                                        .onErrorResumeNext { relayConnectionService.send<T>(body, request.responseType) }
                            } else {
                                Timber.d("Sending Request Relay: " + body)
                                relayConnectionService.send<T>(body, request.responseType)
                            }
                        }
            } else {
                Timber.d("Request isRelayOnly: ${request.isRelayOnly} localConnectionService: $localConnectionService")
                relayConnectionService.send<T>(body, request.responseType)
            }

        } else {
            // Unsupported bodies are reported through the Single as an error, not thrown.
            return Single.error(RuntimeException("${request.body} is not supported as a nma request"))
        }
    }

    /**
     * True only when the first local status is PANEL_CONNECTED; unlike send, PANEL_CONNECTING
     * counts as false here.
     */
    override fun isLocalConnectionAvailable(): Single<Boolean> {
        val localConnectionService = localConnectionService
        if (localConnectionService == null) {
            return Single.just(false)
        }
        return localConnectionService.connectionStatus()
                .first(ControllerStatus.PANEL_DISCONNECTED)
                .map { status -> status == ControllerStatus.PANEL_CONNECTED }
    }

    private fun isConnectionAvailable(status: ControllerStatus): Boolean {
        return status == ControllerStatus.PANEL_CONNECTED || status == ControllerStatus.PANEL_CONNECTING
    }

    /**
     * Returns true for every controller, whatever its details.
     */
    override fun hasNewFirmware() = true

    /**
     * Both connection services are built with this instance as their broadcast listener, so
     * broadcasts from either link end up in the same subject.
     */
    override fun onBroadcastReceived(broadcast: Any) {
        broadcastSubject.onNext(broadcast)
    }

    /**
     * Generic types are erased at runtime, so isInstance filters by the given class before the
     * unchecked cast; broadcasts of other classes are dropped.
     */
    override fun <T> registerBroadcast(broadcastClass: Class<T>): Observable<T> {
        //noinspection unchecked
        return broadcastSubject.filter {
            broadcastClass.isInstance(it)
        }.map {
            it as T
        }
    }

    /**
     * Replaces any earlier local service reference. Status streams taken before this call keep
     * following the old service, because connectionStatus reads the field when called. Performance
     * traces are not attached here, since they are only set up in connect, and the connect result
     * is only logged.
     */
    override fun updateLocalInfo(accessKey: LocalControllerAccessKey, info: LocalControllerInfo, shouldConnect: Boolean) {
        localConnectionService = buildLocalControllerConnectionService(accessKey, info)
        if (shouldConnect) {
            localConnectionService?.connect()?.subscribe(
                    {
                        Timber.d("Connected locally to ${info.serial}")
                    },
                    { error ->
                        Timber.e("Failed to connect locally to ${info.serial}. Error: ${error.message}")
                    }
            )
        }
    }

}
