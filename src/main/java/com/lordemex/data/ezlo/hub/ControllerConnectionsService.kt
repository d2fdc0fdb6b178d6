package com.lordemex.data.ezlo.hub

import com.lordemex.data.ezlo.hub.nma.connection.local.AccessKeysManager
import com.lordemex.data.ezlo.models.ControllerRequest
import com.lordemex.data.service.CredentialsService
import com.lordemex.data.service.mios.models.configuration.Controller
import com.lordemex.data.service.mios.models.controller.ControllerStatus
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Manages the set of controller connections as a whole. Every connect first disconnects whatever
 * was connected before.
 */
interface ControllerConnectionsService {

    /**
     * Connects to the user's controllers whose ids are given.
     */
    fun connect(controllers: List<String>): Single<Boolean>

    /**
     * Utilizing controllers informaton connect to controllers.
     * @param controllers - Simplified controllers to connect to
     * @param controllerDetailsList - Detailed version of controllers containing informaton such as
     * internal ips
     */
    fun connect(
        controllers: List<Controller.Simple>,
        controllerDetailsList: List<Controller.Details>? = null,
    ): Single<Boolean>

    /**
     * Disconnects from all controllers.
     */
    fun disconnect(): Single<Boolean>

    /**
     * General way to send a request to a controller
     */
    fun <T> executeRequest(request: ControllerRequest<*>): Single<T>

    /**
     * Source of local access keys; connect() starts loading them.
     */
    val accessKeysManager: AccessKeysManager

    fun getControllerConnection(controllerId: String): Single<ControllerService>

    /**
     * True if the controller was found by network discovery or by BLE.
     */
    fun isLocallyAvailable(controllerId: String): Boolean

    /**
     * Combines the statuses of the services present when called into the single highest-priority
     * one.
     */
    fun observeGeneralConnectionStatus(): Observable<ControllerStatus>

    /**
     * Replaces the credentials and factory used by later connects and token refreshes.
     */
    fun updateConfiguration(
        credentialsService: CredentialsService,
        controllerServiceFactory: ControllerServiceFactory
    )
}
