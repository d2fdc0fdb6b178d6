/*
 * Nested params under "parameters"; empty by default and may be null, the same shape as its
 * siblings.
 */
package com.lordemex.data.service.mios.models.cloud.scene.triggers

import com.fasterxml.jackson.annotation.JsonProperty

data class GlobalSceneNotParam(
        @JsonProperty("parameters")
        val parameters: List<GlobalSceneParam>? = listOf()
) : GlobalSceneParam
