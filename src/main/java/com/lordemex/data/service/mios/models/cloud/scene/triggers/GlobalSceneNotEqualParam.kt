/*
 * A nested GlobalSceneParam list under "parameters", empty by default and nullable.
 */
package com.lordemex.data.service.mios.models.cloud.scene.triggers

import com.fasterxml.jackson.annotation.JsonProperty

data class GlobalSceneNotEqualParam(
        @JsonProperty("parameters")
        val parameters: List<GlobalSceneParam>? = listOf()

) : GlobalSceneParam
