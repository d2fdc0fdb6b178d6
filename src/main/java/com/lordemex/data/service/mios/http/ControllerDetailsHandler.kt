package com.lordemex.data.service.mios.http

import com.lordemex.data.service.ControllerDetailsService
import com.lordemex.data.service.mios.http.retrofit.DevicesService
import com.lordemex.data.service.mios.http.retrofit.MiosRestRetrofitFactoryUtils
import com.lordemex.data.service.mios.models.configuration.Configuration
import com.lordemex.data.service.mios.models.configuration.Controller
import com.lordemex.data.utils.toV2
import g.a.p
import g.a.y

internal class ControllerDetailsHandler(private val configuration: Configuration) :
        ControllerDetailsService {

    private val devicesService: DevicesService by lazy {
        MiosRestRetrofitFactoryUtils.buildIdentityService(configuration, DevicesService::class.java)
    }

    override fun getControllerDetails(controllerId: String): y<Controller.Details> =
            devicesService.getControllerDetails(controllerId).toV2()
                    .firstOrError()

    override fun getControllerDetailsList(controllerIds: List<String>): y<List<Controller.Details>> {
        return controllerIds.map { devicesService.getControllerDetails(it).toV2() }
                .let { p.combineLatest(it) { objects -> objects.map { it as Controller.Details } } }
                .firstOrError()
    }
}
