package com.lordemex.data.service.mios.models.cloud.scene.triggers

import com.fasterxml.jackson.annotation.JsonProperty

// Will have "parameters" as the key
// Value index will hold the other params
data class GlobalSceneAndParam(
        @JsonProperty("parameters")
        val parameters: List<GlobalSceneParam>? = listOf()

) : GlobalSceneParam
