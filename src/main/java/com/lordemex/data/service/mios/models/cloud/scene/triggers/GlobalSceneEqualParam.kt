package com.lordemex.data.service.mios.models.cloud.scene.triggers

import com.fasterxml.jackson.annotation.JsonProperty

// Equal
data class GlobalSceneEqualParam(
        @JsonProperty("parameters")
        val parameters: List<GlobalSceneParam>? = listOf()

) : GlobalSceneParam
