/*
 * Declares one callback through which a controller receives a local access key, controller info
 * and a connect flag.
 */
package com.lordemex.data.ezlo.hub

import com.lordemex.data.ezlo.hub.nma.connection.local.LocalControllerInfo
import com.lordemex.data.service.mios.models.controller.LocalControllerAccessKey

interface LocallyReachable {

    fun updateLocalInfo(
        accessKey: LocalControllerAccessKey,
        info: LocalControllerInfo,
        shouldConnect: Boolean
    )

}
