/*
 * Wraps a single raw string, written and read under the JSON key raw.
 */
package com.lordemex.data.service.mios.models.cloud.dashboard

import com.fasterxml.jackson.annotation.JsonProperty

data class BounceSetRequest(
    @JsonProperty("raw")
    val raw: String
) {
    companion object {
        const val BOUNCE_SET_CALL = "bounce_set"
    }
}
