/*
 * Builds a blocking request that stops the Wi-Fi scan on the given interface, with an id generated
 * from the method name.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils
import java.io.Serializable

class StopWifiScan(interfaceId: String) : IBlockingRequestBody {
    override var method = "hub.network.wifi.scan.stop"
    override var id = RequestUtils.generateId(method)
    var params = Params(interfaceId)

    class Params(var interfaceId: String) : Serializable
}
