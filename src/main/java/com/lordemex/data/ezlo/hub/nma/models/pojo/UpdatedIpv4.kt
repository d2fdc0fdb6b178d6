/*
 * Holds IPv4 settings: the DNS list, gateway, address, mask, mode and DHCP id, each of which can
 * be null.
 */
package com.lordemex.data.ezlo.hub.nma.models.pojo

data class UpdatedIpv4 (
    val dns  : List<String>?,
    val gateway: String?,
    val ip: String?,
    val mask: String?,
    val mode: NetworkMode?,
    val dhcpId: String?
)
