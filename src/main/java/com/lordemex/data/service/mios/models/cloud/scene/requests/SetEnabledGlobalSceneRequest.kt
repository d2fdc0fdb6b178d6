/*
 * Request body that pairs a scene uuid with an integer enabled value.
 */
package com.lordemex.data.service.mios.models.cloud.scene.requests

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * enabled has no default, so every caller must supply it.
 */
data class SetEnabledGlobalSceneRequest(
        @JsonProperty("uuid") @get:JsonProperty("uuid") val uuid: String,
        @JsonProperty("enabled") @get:JsonProperty("enabled") val enabled: Int
)
