/*
 * Builds a controller request from a request body and runs it through the controller connections
 * service from Injection. The reply comes back as a Single of the caller's chosen type.
 */
package com.prilenia.ui8.mvvm.data.data_source.source.remote.ws

import com.lordemex.data.application.Injection
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.WsRequestBody
import com.lordemex.data.ezlo.models.ControllerRequest
import com.lordemex.domain.util.AppRxSchedulers
import io.reactivex.Single

class NmaRequestManager(val rxSchedulers:AppRxSchedulers) {
    /**
     * T is reified so that T::class.java can travel inside the ControllerRequest. The request id
     * is taken from the body, and a missing controller key is passed as an empty string. Work is
     * subscribed on the network scheduler and delivered on the main scheduler.
     */
    inline fun <reified T> request(requestBody: WsRequestBody, isRelayOnly: Boolean = false): Single<T> {
        return Injection.provideControllerConnectionsService()
            .flatMap {
                it.executeRequest<T>(
                    ControllerRequest(
                        requestBody.id,
                        Injection.provideControllerKey() ?: "",
                        requestBody, T::class.java, isRelayOnly
                    )
                )

        }.subscribeOn(rxSchedulers.network).observeOn(rxSchedulers.main)
    }
}
