package com.lordemex.data.service

import com.lordemex.data.service.mios.models.configuration.Controller

import g.a.y

interface ControllerDetailsService {

    /**
     * Emits the details for one controller; the list variant takes many ids in one call.
     */
    fun getControllerDetails(controllerId: String): y<Controller.Details>

    fun getControllerDetailsList(controllerIds: List<String>): y<List<Controller.Details>>
}
