/*
 * Builds network-interface request bodies, one function per command: Wi-Fi connect, scan start and
 * stop, interface and security listing, reset, enable toggle and pin change. Each function wraps
 * its arguments in a request POJO and serializes it through BodyBuilder.buildReqBody with default
 * Moshi settings. The object holds no state.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.builder

import com.lordemex.data.ezlo.hub.nma.models.pojo.EnabledStatus
import com.lordemex.data.ezlo.hub.nma.models.pojo.Network
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.ConnectToWifiNetwork
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.GetNetwork
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.GetSecurityList
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.ResetNetwork
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.SetNetworkEnabled
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.SetPinCode
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.StartWifiScan
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.StopWifiScan
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.WsRequestBody

internal object NetworkReqBodyBuilder {
    /**
     * The network value is written as a nested object inside the request JSON, next to
     * interfaceId.
     */
    fun connectToWifiNetwork(
        interfaceId: String,
        network: Network
    ): WsRequestBody = BodyBuilder.buildReqBody(
        ConnectToWifiNetwork(interfaceId = interfaceId, network = network)
    )

    /**
     * Takes no arguments and sends the GetNetwork POJO, so the method name comes from that class.
     */
    fun getInterfaces(): WsRequestBody = BodyBuilder.buildReqBody(GetNetwork())

    fun getSecurityList(): WsRequestBody = BodyBuilder.buildReqBody(GetSecurityList())

    fun resetNetwork(interfaceId: String): WsRequestBody = BodyBuilder.buildReqBody(
        ResetNetwork(interfaceId = interfaceId)
    )

    fun setNetworkEnabled(
        interfaceId: String,
        enabled: EnabledStatus
    ): WsRequestBody = BodyBuilder.buildReqBody(
        SetNetworkEnabled(interfaceId = interfaceId, enabled = enabled)
    )

    /**
     * Both pins go into the JSON as plain strings; nothing here checks their length or format.
     */
    fun setPinCode(
        interfaceId: String,
        oldPin: String,
        newPin: String
    ): WsRequestBody = BodyBuilder.buildReqBody(
        SetPinCode(
            interfaceId = interfaceId,
            oldPin = oldPin,
            newPin = newPin
        )
    )

    /**
     * Nothing here ties a stopWifiScan to an earlier startWifiScan; each call yields a separate
     * body for the given interface.
     */
    fun startWifiScan(interfaceId: String): WsRequestBody =
        BodyBuilder.buildReqBody(StartWifiScan(interfaceId = interfaceId))

    fun stopWifiScan(interfaceId: String): WsRequestBody =
        BodyBuilder.buildReqBody(StopWifiScan(interfaceId = interfaceId))
}
