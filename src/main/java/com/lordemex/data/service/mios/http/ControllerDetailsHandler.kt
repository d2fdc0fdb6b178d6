/*
 * Fetches controller details through a lazily built Retrofit DevicesService, for one controller or
 * for a list, converting each call with toV2 and reducing the result to a Single of its first
 * emitted value.
 */
package com.lordemex.data.service.mios.http

import com.lordemex.data.service.ControllerDetailsService
import com.lordemex.data.service.mios.http.retrofit.DevicesService
import com.lordemex.data.service.mios.http.retrofit.MiosRestRetrofitFactoryUtils
import com.lordemex.data.service.mios.models.configuration.Configuration
import com.lordemex.data.service.mios.models.configuration.Controller
import com.lordemex.data.utils.toV2
import io.reactivex.Observable
import io.reactivex.Single

internal class ControllerDetailsHandler(private val configuration: Configuration) :
        ControllerDetailsService {

    /**
     * Built on first use from the injected configuration, so no Retrofit service exists until a
     * details call is made.
     */
    private val devicesService: DevicesService by lazy {
        MiosRestRetrofitFactoryUtils.buildIdentityService(configuration, DevicesService::class.java)
    }

    override fun getControllerDetails(controllerId: String): Single<Controller.Details> =
            devicesService.getControllerDetails(controllerId).toV2()
                    .firstOrError()

    override fun getControllerDetailsList(controllerIds: List<String>): Single<List<Controller.Details>> {
        // combineLatest waits until every per-id request has emitted and keeps results in
        // controllerIds order; an empty list emits nothing, so firstOrError fails with
        // NoSuchElementException.
        return controllerIds.map { devicesService.getControllerDetails(it).toV2() }
                .let { Observable.combineLatest(it) { objects -> objects.map { it as Controller.Details } } }
                .firstOrError()
    }
}
