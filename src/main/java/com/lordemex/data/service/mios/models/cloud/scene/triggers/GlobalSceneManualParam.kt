/*
 * Holds "parameters" as untyped, non-null values, unlike the GlobalSceneParam lists of the other
 * params.
 */
package com.lordemex.data.service.mios.models.cloud.scene.triggers

import com.fasterxml.jackson.annotation.JsonProperty

data class GlobalSceneManualParam(
        @JsonProperty("parameters")
        val parameters: List<Any> = listOf()
) : GlobalSceneParam
