/*
 * Wraps a list of ICE server URL entries as a result.
 */
package com.lordemex.data.ezlo.hub.nma.models.pojo

data class IceServers(
    val iceServers: List<IceServerUrl>
) : IResult
