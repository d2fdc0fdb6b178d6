/*
 * Keeps one ControllerService per controller id and routes connecting, disconnecting, requests and
 * status queries through that map. A connect first disconnects the old services, has the factory
 * build a new map, and gives each locally reachable service its local address and access key. It
 * then runs every service's connect one after another and yields true only if all of them succeed.
 * A combined stream of discovered controllers and access keys, subscribed at construction, keeps
 * local info current afterwards. When the token expires, credentials are refreshed with retries
 * and lastControllers are reconnected.
 */
package com.lordemex.data.ezlo.hub

import app.logging.Logger
import com.lordemex.data.ezlo.hub.nma.connection.local.AccessKeysManager
import com.lordemex.data.ezlo.hub.nma.connection.local.BleDiscoveryManager
import com.lordemex.data.ezlo.hub.nma.connection.local.LocalControllerInfo
import com.lordemex.data.ezlo.hub.nma.connection.local.LocalDiscoveryManager
import com.lordemex.data.ezlo.models.ControllerRequest
import com.lordemex.data.service.CredentialsService
import com.lordemex.data.service.mios.models.configuration.Controller
import com.lordemex.data.service.mios.models.controller.ControllerStatus
import com.lordemex.data.service.mios.models.controller.LocalControllerAccessKey
import com.lordemex.data.utils.InternetConnectionUpdates
import com.lordemex.data.utils.toV2
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * tries to refresh the token before giving up
 */
private const val REFRESH_TOKEN_RETRY_COUNT = 3L

class ControllerConnectionsManager(
    var controllerServiceFactory: ControllerServiceFactory,
    var credentialsService: CredentialsService?,
    private val internetConnectionUpdates: InternetConnectionUpdates,
    private val localDiscoveryManager: LocalDiscoveryManager,
    override val accessKeysManager: AccessKeysManager,
    private val bleDiscoveryManager: BleDiscoveryManager
) : ControllerConnectionsService,
    AuthenticationTokenListener {

    /**
     * Starts empty and is replaced as a whole by initConnections. disconnect does not empty it, so
     * old services stay here until a new map arrives.
     */
    private var controllerServices = emptyMap<String, ControllerService>()

    /**
     * Blocks overlapping token refreshes. It is set before the refresh is subscribed and reset in
     * both the success and the error handler.
     */
    private var isRefreshingToken: Boolean = false
    /**
     * Set whenever connect finishes without error, even when its result is false. The token
     * refresh reconnects with this list.
     */
    private var lastControllers: List<Controller.Simple> = emptyList()

    /**
     * Holds the token-refresh subscription. It is cleared by every successful disconnect.
     */
    private val connectionDisposables = CompositeDisposable()

    init {
        // controllerServices is declared above, so it is already the empty map here and early
        // emissions update nothing. The lambda reads the field each time, so later emissions reach
        // the services built by connect.
        observeLocalControllers()
    }

    private fun combineOperations(operationSources: List<Single<Boolean>>): Single<Boolean> {
        // concat subscribes the operations one at a time, and all stops at the first false. For
        // example, [true, false, true] gives false without running the third. An empty list gives
        // true.
        return Single.concat(operationSources)
            .all { isSuccessful -> isSuccessful }
    }

    private fun initConnections(
        controllers: List<Controller.Simple>,
        controllerDetails: List<Controller.Details>? = null
    ): Single<Map<String, ControllerService>> {
        // Passes this manager as the authenticationTokenListener, so the built services can report
        // expiry through onTokenExpired.
        return controllerServiceFactory.buildControllerConnectionServices(
            controllers = controllers,
            controllerDetailsList = controllerDetails,
            authenticationTokenListener = this,
            internetConnectionUpdates = internetConnectionUpdates,
            bleDiscoveryManager = bleDiscoveryManager,
        ).map { controllerServices ->
            this.controllerServices = controllerServices
            // Local info is pushed before any service's connect is called, using the managers'
            // current snapshots. If either snapshot is null, nothing is updated.
            updateControllersLocalInfo(
                controllerServices = controllerServices,
                controllerDetailsList = controllerDetails,
                localControllers = localDiscoveryManager.localControllers,
                accessKeys = accessKeysManager.accessKeys,
                shouldConnect = true
            )
            controllerServices
        }
    }

    private fun getGroupControllerStatus(statuses: List<ControllerStatus>): ControllerStatus {
        // Picks the status with the highest getControllerStatusPriority. An empty list gives
        // PANEL_DISCONNECTED.
        return statuses.maxByOrNull { status ->
            ControllerStatus.getControllerStatusPriority(status)
        } ?: ControllerStatus.PANEL_DISCONNECTED
    }

    private fun observeInternetReconnection(): Flowable<Boolean> {
        // Emits only on transitions to connected. LATEST keeps just the newest event if the consumer
        // is busy.
        return internetConnectionUpdates.getInternetConnectionObservable()
            .filter { isConnected -> isConnected }
            .toFlowable(BackpressureStrategy.LATEST)
    }

    private fun observeLocalControllers() {
        // combineLatest first emits only after both sources have emitted once. After that, each
        // new list of controllers or keys triggers an update.
        Observable.combineLatest(
            localDiscoveryManager.observeLocalControllers(),
            accessKeysManager.observeAccessKeys(),
        ) { localControllers, accessKeys ->
            updateControllersLocalInfo(
                controllerServices = controllerServices,
                localControllers = localControllers,
                accessKeys = accessKeys,
                shouldConnect = true
            )
        }.subscribe(
            {
                Logger.info("Local connections info updated")
            },
            { e ->
                Logger.error("Failed to update local connections. Error: ${e.message}")
            }
        )
    }

    private fun updateControllersLocalInfo(
        controllerServices: Map<String, ControllerService>,
        controllerDetailsList: List<Controller.Details>? = null,
        localControllers: Map<String, LocalControllerInfo>?,
        accessKeys: Map<String, LocalControllerAccessKey>?,
        shouldConnect: Boolean
    ) {
        // Both maps are required. A null means that data is not available yet, so the whole pass
        // is skipped.
        if (localControllers == null) return
        if (accessKeys == null) return

        controllerServices.forEach { (controllerId, controllerService) ->
            if (controllerService !is LocallyReachable) return@forEach

            // Details are matched to a service by pKDevice equal to the map key.
            val controllerDetails =
                controllerDetailsList?.firstOrNull { it.pKDevice == controllerId }

            // A non-empty internalIP from details takes precedence over discovery. For example,
            // details with an IP give LocalControllerInfo(ip, "17000", controllerId).
            val localControllerInfo =
                if (controllerDetails != null && controllerDetails.internalIP.isNullOrEmpty().not()) {
                    LocalControllerInfo(
                        ip = controllerDetails.internalIP.orEmpty(),
                        port = CONTROLLER_LOCAL_PORT,
                        serial = controllerId
                    )
                } else {
                    // With no usable IP and no discovery entry, the controller is left without
                    // local info.
                    localControllers[controllerId] ?: return@forEach
                }

            // A known address is useless without an access key, so the controller is skipped.
            val controllerLocalAccessKey = accessKeys[controllerId] ?: return@forEach
            controllerService.updateLocalInfo(
                accessKey = controllerLocalAccessKey,
                info = localControllerInfo,
                shouldConnect = shouldConnect
            )
        }
    }

    override fun connect(
        controllers: List<Controller.Simple>,
        controllerDetailsList: List<Controller.Details>?
    ): Single<Boolean> {
        // disconnect's boolean is ignored. A false result still proceeds to building the new
        // services.
        return disconnect()
            .flatMap {
                initConnections(controllers, controllerDetailsList)
            }
            .doOnSubscribe {
                // doOnSubscribe sits downstream of disconnect, so loadAccessKeys is called at
                // subscription, before disconnect starts.
                accessKeysManager.loadAccessKeys()
            }
            .map { controllerServices ->
                controllerServices.map { (_, controllerConnectionService) ->
                    controllerConnectionService.connect()
                }
            }
            .flatMap { connectionOperations -> combineOperations(connectionOperations) }
            .doOnSuccess { lastControllers = controllers }
    }

    override fun disconnect(): Single<Boolean> {
        // Errors become false. doOnSuccess comes after that, so the disposables are cleared even
        // when a disconnect failed.
        return controllerServices.map { (_, controllerService) ->
            controllerService.disconnect()
        }.run { combineOperations(this) }
            .onErrorReturnItem(false)
            .doOnSuccess { connectionDisposables.clear() }
    }

    override fun <T> executeRequest(request: ControllerRequest<*>): Single<T> {
        // Looks up the service by the request's controller id. An unknown id yields an error
        // Single rather than a throw.
        val controllerService = controllerServices[request.controllerId]

        return if (controllerService != null) {
            controllerService.send(request)
        } else {
            Single.error(RuntimeException("Controller not connected"))
        }
    }


    override fun getControllerConnection(controllerId: String): Single<ControllerService> {
        return Single.fromCallable {
            // fromCallable defers the lookup to subscription time, and the exception is delivered
            // through onError.
            controllerServices[controllerId] ?: throw IllegalArgumentException("Controller $controllerId not found")
        }
    }

    override fun isLocallyAvailable(controllerId: String): Boolean {
        // Counts a controller as local if it was discovered on the network or over BLE, whether or
        // not it is connected.
        return localDiscoveryManager.localControllers
            .containsKey(controllerId) || this.bleDiscoveryManager.getBleControllers()
            .containsKey(controllerId)
    }

    override fun observeGeneralConnectionStatus(): Observable<ControllerStatus> {
        // Snapshots the services that exist when this is called. Services built by a later connect
        // are not observed, and an empty map gives a stream that completes without a value.
        val connectionStatusList = controllerServices.map { (_, controllerService) ->
            controllerService.connectionStatus()
        }

        // Emits only after every service has reported a status, then recomputes the group status
        // on each change.
        return Observable.combineLatest(connectionStatusList) { connectionStatusList ->
            connectionStatusList.map { connectionStatus ->
                connectionStatus as ControllerStatus
            }.run {
                getGroupControllerStatus(this)
            }
        }
    }

    override fun onTokenExpired() {
        // We shall not try refreshing the token when credentialsService is null.
        if (credentialsService == null) {
            return
        }

        // A second expiry during a refresh is ignored. The running refresh will reconnect anyway.
        if (isRefreshingToken) {
            return
        }

        Logger.error("Token invalid. Re-authenticate.")
        isRefreshingToken = true

        // The retryWhen resubscribes after each error, up to 3 more attempts, then passes the last
        // error on.
        var refreshDisposable: Disposable? = null
        refreshDisposable = credentialsService!!
            .refreshMMSTokens()
            .toV2()
            .firstOrError()
            .retryWhen { errors ->
                errors.zipWith(Flowable.range(1, REFRESH_TOKEN_RETRY_COUNT.toInt() + 1)) { error, attempt ->
                    if (attempt > REFRESH_TOKEN_RETRY_COUNT) throw error
                    // Attempts 1 to 3 return a value, so the refresh is resubscribed. The fourth
                    // error pairs with 4 and is rethrown to the error handler.
                    attempt
                }
            }
            .flatMap {
                // connect calls disconnect, which clears connectionDisposables. delete removes
                // this chain without disposing it, so the reconnect is not cancelled by its own
                // disconnect.
                refreshDisposable?.let { connectionDisposables.delete(it) }
                // No details are passed, so local IPs come only from discovery.
                connect(controllers = lastControllers)
            }
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    Logger.info("Token refreshed successfully. Reconnecting.")
                    isRefreshingToken = false
                },
                { e ->
                    Logger.error("Invalidate token error: ${e.message}")
                    isRefreshingToken = false
                }
            )
        connectionDisposables.add(refreshDisposable!!)
    }

    override fun updateConfiguration(
        credentialsService: CredentialsService,
        controllerServiceFactory: ControllerServiceFactory
    ) {
        // Affects only later connects and refreshes. Services already built keep the old factory's
        // setup.
        this.credentialsService = credentialsService
        this.controllerServiceFactory = controllerServiceFactory
    }

    override fun connect(controllers: List<String>): Single<Boolean> {
        // disconnect to clear old session
        return disconnect()
            .flatMap {
                // Fetches the user's controllers and keeps those whose pKDevice is in the given
                // ids. The nested connect then disconnects once more.
                credentialsService?.getControllers()?.toV2()?.singleOrError()
                    ?: Single.error(RuntimeException("CredentialsService is null."))
            }.map { controllersList ->
                controllersList.filter { controller ->
                    controllers.any { it == controller.pKDevice }
                }
            }
            .flatMap { controllers ->
                connect(controllers = controllers)
            }
    }

    companion object {
        /**
         * Port given to LocalControllerInfo when the IP comes from controller details.
         */
        private const val CONTROLLER_LOCAL_PORT = "17000"
    }
}
