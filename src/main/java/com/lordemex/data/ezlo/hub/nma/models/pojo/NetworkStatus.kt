/*
 * Network states that Moshi reads and writes as lowercase JSON strings.
 */
package com.lordemex.data.ezlo.hub.nma.models.pojo

import com.squareup.moshi.Json

enum class NetworkStatus {
    @Json(name = "up")
    UP,

    @Json(name = "down")
    DOWN,

    @Json(name = "added")
    ADDED,

    @Json(name = "removed")
    REMOVED
}
