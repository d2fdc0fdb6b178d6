/*
 * Models an "or" node whose operands are themselves nested trigger parameters.
 */
package com.lordemex.data.service.mios.models.cloud.scene.triggers

import com.fasterxml.jackson.annotation.JsonProperty

data class GlobalSceneOrParam(
    @JsonProperty("parameters")
    val parameters: List<GlobalSceneParam> = emptyList()
) : GlobalSceneParam
