/*
 * Builds a blocking request asking the hub to try a Wi-Fi connection, nesting the interface ID and
 * the network in serializable params.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import com.lordemex.data.ezlo.hub.nma.models.pojo.Network
import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils
import java.io.Serializable

class ConnectToWifiNetwork (
    interfaceId: String,
    network: Network
) : IBlockingRequestBody {
    override var method: String = "hub.network.wifi.try_connect"

    /**
     * Declared after method, so generateId receives the method string.
     */
    override var id: String = RequestUtils.generateId(method)

    class Params (
        var interfaceId: String,
        var network : Network
    ) : Serializable

    var params: Params = Params( interfaceId, network)
}
