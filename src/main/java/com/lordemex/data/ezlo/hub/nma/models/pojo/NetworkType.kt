/*
 * Separates WAN from LAN, which Moshi serializes as wan or lan.
 */
package com.lordemex.data.ezlo.hub.nma.models.pojo

import com.squareup.moshi.Json

enum class NetworkType {
    @Json(name = "wan")
    WAN,

    @Json(name = "lan")
    LAN
}
