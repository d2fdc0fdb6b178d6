/*
 * Jackson-mapped scene action holding a name and an optional parameter list, both null when absent
 * from the JSON.
 */
package com.lordemex.data.service.mios.models.cloud.scene.actions

import com.fasterxml.jackson.annotation.JsonProperty

data class GlobalSceneAction(
        @JsonProperty("name") @get:JsonProperty("name") val name: String? = null,
        @JsonProperty("parameters") @get:JsonProperty("parameters") val parameters: List<GlobalSceneActionParam>? = null
)
