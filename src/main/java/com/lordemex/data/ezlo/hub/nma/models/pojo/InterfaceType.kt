/*
 * Network interface kinds; Moshi maps the JSON value modem to LTE.
 */
package com.lordemex.data.ezlo.hub.nma.models.pojo

import com.squareup.moshi.Json

enum class InterfaceType {
    @Json(name = "ethernet")
    ETHERNET,
    @Json(name = "wifi")
    WIFI,
    @Json(name = "modem")
    LTE
}
