/*
 * Lists the on, off and auto states, which Moshi reads and writes as lowercase JSON names.
 */
package com.lordemex.data.ezlo.hub.nma.models.pojo

import com.squareup.moshi.Json

enum class EnabledStatus {
    @Json(name = "on")
    ON,
    @Json(name = "off")
    OFF,
    @Json(name = "auto")
    AUTO
}
