/*
 * Talks to an NMA controller over Bluetooth LE. Connect, status, disconnect and sending go to a
 * BleControllerConnectionService that is built lazily from this controller's discovery entry. That
 * service calls back into this object as its BroadcastListener, and each broadcast is pushed into
 * a subject that registerBroadcast filters by class.
 */
package com.lordemex.data.ezlo.hub.nma

import com.lordemex.data.ezlo.hub.BroadcastListener
import com.lordemex.data.ezlo.hub.BroadcastService
import com.lordemex.data.ezlo.hub.ControllerService
import com.lordemex.data.ezlo.hub.nma.connection.BleControllerConnectionService
import com.lordemex.data.ezlo.hub.nma.connection.ble.BleConnectionHandler
import com.lordemex.data.ezlo.hub.nma.connection.local.BleDiscoveryManager
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.WsRequestBody
import com.lordemex.data.ezlo.models.ControllerRequest
import com.lordemex.data.service.mios.models.configuration.Controller
import com.lordemex.data.service.mios.models.controller.ControllerStatus
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

class BleControllerService(
    private val controller: Controller.Simple,
    private val bleDiscoveryManager: BleDiscoveryManager
) : ControllerService, BroadcastService, BroadcastListener {

    /**
     * There is no replay, so subscribers only see broadcasts that arrive after they subscribe.
     */
    private val broadcastSubject = PublishSubject.create<Any>()

    /**
     * The connection service is built on first use, so the controller must still be in the
     * discovery map at that point. Otherwise the RuntimeException is thrown directly from
     * whichever method first touches it, not through a Single, and lazy tries the build again on
     * the next access.
     */
    private val bleControllerConnectionService by lazy {
        buildBleControllerConnectionService()
    }

    private fun buildBleControllerConnectionService(): BleControllerConnectionService {
        val controllerInfo = bleDiscoveryManager.getBleControllers()[controller.pKDevice]
            ?: throw RuntimeException("Ble controller not found")

        val connectionHandler = BleConnectionHandler()

        return BleControllerConnectionService(
            controllerInfo = controllerInfo,
            connection = connectionHandler,
            broadcastListener = this
        )
    }

    override fun connect(): Single<Boolean> {
        return bleControllerConnectionService.connect()
    }

    override fun connectionStatus(): Observable<ControllerStatus> {
        return bleControllerConnectionService.connectionStatus()
    }

    override fun disconnect(): Single<Boolean> {
        return bleControllerConnectionService.disconnect()
    }

    /**
     * Only the first emitted status counts. A stream that completes empty counts as
     * PANEL_DISCONNECTED, so the result is true only when that first status is PANEL_CONNECTED.
     */
    override fun isLocalConnectionAvailable(): Single<Boolean> {
        return bleControllerConnectionService
            .connectionStatus()
            .first(ControllerStatus.PANEL_DISCONNECTED)
            .map { it == ControllerStatus.PANEL_CONNECTED }
    }

    override fun onBroadcastReceived(broadcast: Any) {
        broadcastSubject.onNext(broadcast)
    }

    override fun <T> registerBroadcast(broadcastClass: Class<T>): Observable<T> {
        // The unchecked cast cannot fail, because the filter passes only instances of
        // broadcastClass.
        return broadcastSubject
            .filter { broadcastClass.isInstance(it) }
            .map { it as T }
    }

    override fun <T> send(request: ControllerRequest<*>): Single<T> {
        val body = request.body

        if (body !is WsRequestBody) {
            return Single.error(
                RuntimeException("$body is not supported as a ble request")
            )
        }

        // Only WsRequestBody bodies that are not relay-only are sent over BLE. Every other case
        // fails the Single without sending anything.
        return if (!request.isRelayOnly) {
            bleControllerConnectionService.send(body, request.responseType)
        } else {
            Single.error(
                RuntimeException("Relay request is not supported by ble connection")
            )
        }
    }

    override fun hasNewFirmware(): Boolean {
        return true
    }
}
