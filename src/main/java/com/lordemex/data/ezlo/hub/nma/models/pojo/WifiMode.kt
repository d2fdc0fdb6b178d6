/*
 * Lists Wi-Fi modes, which Moshi reads from the JSON strings "ap" and "sta".
 */
package com.lordemex.data.ezlo.hub.nma.models.pojo

import com.squareup.moshi.Json

enum class WifiMode {
   @Json(name = "ap") AP,
   @Json(name = "sta") STA,
}
