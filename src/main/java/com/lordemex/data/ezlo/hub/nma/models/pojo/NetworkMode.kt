/*
 * Network addressing modes, each bound by a Moshi @Json name to its exact JSON string, such as 3g
 * for MOBILE_3G.
 */
package com.lordemex.data.ezlo.hub.nma.models.pojo

import com.squareup.moshi.Json

enum class NetworkMode {
    @Json(name = "ignore")
    IGNORE,

    @Json(name = "static")
    STATIC,

    @Json(name = "dhcp")
    DHCP,

    @Json(name = "zeroconf")
    ZEROCONF,

    @Json(name = "ppp")
    PPP,

    @Json(name = "3g")
    MOBILE_3G,

    @Json(name = "4g")
    MOBILE_4G,

    @Json(name = "")
    EMPTY
}
