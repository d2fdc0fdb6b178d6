/*
 * Support session states, each mapped by Moshi to and from its lowercase JSON name.
 */
package com.lordemex.data.ezlo.hub.nma.models.pojo

import com.squareup.moshi.Json

enum class SupportStatus {
    @Json(name = "connected")
    CONNECTED,
    @Json(name = "connecting")
    CONNECTING,
    @Json(name = "failed")
    FAILED,
    @Json(name = "disconnected")
    DISCONNECTED,
    @Json(name = "rejected")
    REJECTED
}
