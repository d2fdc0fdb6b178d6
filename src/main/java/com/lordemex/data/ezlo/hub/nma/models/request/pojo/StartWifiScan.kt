/*
 * Request body for the hub.network.wifi.scan.start method, scanning on the interface named by the
 * caller. It implements IBlockingRequestBody, unlike the plugin-script requests.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils
import java.io.Serializable

class StartWifiScan(interfaceId: String) : IBlockingRequestBody {
    override var method: String = "hub.network.wifi.scan.start"
    override var id: String = RequestUtils.generateId(method)
    /**
     * interfaceId is copied into Params as given, with no check for an empty string.
     */
    var params: Params = Params(interfaceId)

    /*
     *******************************************************************
     * Pojo classes
     *******************************************************************
     */

    class Params(var interfaceId: String) : Serializable
}
