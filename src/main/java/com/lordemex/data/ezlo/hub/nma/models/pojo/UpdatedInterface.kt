/*
 * Describes one network interface with its id, hardware address, IPv4 settings, status, wifi,
 * modem, signal quality and error, and all of these but id may be null.
 */
package com.lordemex.data.ezlo.hub.nma.models.pojo

import com.squareup.moshi.Json

data class UpdatedInterface (

    @field:Json(name = "_id")
    val id: String,
    val hwaddr: String?,
    val internetAvailable: Boolean = false,
    val ipv4: UpdatedIpv4?,
    val status: NetworkStatus?,
    val wifi: WifiNetwork?,
    val modem: Modem?,
    val signalQuality: SignalQuality?,
    val error: NetworkErrorType?

)
