/*
 * Declares lookups that resolve one or several controller IDs into Controller.Details, each result
 * delivered as a single RxJava value.
 */
package com.lordemex.data.service

import com.lordemex.data.service.mios.models.configuration.Controller

import io.reactivex.Single

interface ControllerDetailsService {

    fun getControllerDetails(controllerId: String): Single<Controller.Details>

    fun getControllerDetailsList(controllerIds: List<String>): Single<List<Controller.Details>>
}
