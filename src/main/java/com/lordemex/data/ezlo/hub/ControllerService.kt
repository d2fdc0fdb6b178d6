package com.lordemex.data.ezlo.hub

import com.lordemex.data.ezlo.models.ControllerRequest
import com.lordemex.data.service.mios.models.controller.ControllerStatus
import io.reactivex.Observable
import io.reactivex.Single

interface ControllerService {
    /**
     * Connects to the controller
     */
    fun connect(): Single<Boolean>

    /**
     * Disconnects from the controller
     */
    fun disconnect(): Single<Boolean>

    /**
     * Allows to send any request to the controller
     */
    fun <T> send(request: ControllerRequest<*>): Single<T>

    /**
     * Stream of this controller's status; the manager combines these streams into one group
     * status.
     */
    fun connectionStatus(): Observable<ControllerStatus>

    /**
     * Whether the controller can be reached on the local network.
     */
    fun isLocalConnectionAvailable(): Single<Boolean>

    fun hasNewFirmware(): Boolean
}
