/*
 * Holds one scene method value, written under the JSON key method.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes

import com.squareup.moshi.Json

data class BlockOptions(
    @Json(name = "method") val method: HubScenesMethod
)
