/*
 * Holds a key and its expiry timestamp, read from JSON fields key and timestamp_expire.
 */
package com.lordemex.data.service.mios.models.cloud.dashboard

import com.fasterxml.jackson.annotation.JsonProperty

data class BounceSetResponse(
    @JsonProperty("key")
    val key: String,
    @JsonProperty("timestamp_expire")
    val expireTimestamp: Long
)
