/*
 * Holds the scenes read from the JSON key list, or null when that key is absent.
 */
package com.lordemex.data.service.mios.models.cloud.scene

import com.fasterxml.jackson.annotation.JsonProperty

data class GlobalSceneList(
        @JsonProperty("list") val scenes: List<GlobalScene>? = null
)
