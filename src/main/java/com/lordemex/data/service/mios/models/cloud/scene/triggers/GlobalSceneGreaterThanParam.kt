/*
 * Groups nested params under "parameters"; the default is an empty list, but the type still allows
 * null.
 */
package com.lordemex.data.service.mios.models.cloud.scene.triggers

import com.fasterxml.jackson.annotation.JsonProperty

data class GlobalSceneGreaterThanParam(
        @JsonProperty("parameters")
        val parameters: List<GlobalSceneParam>? = listOf()

) : GlobalSceneParam
