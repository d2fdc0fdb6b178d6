package com.lordemex.data.service.mios.models.cloud.scene.responses

import com.fasterxml.jackson.annotation.JsonProperty

// For Scene uuid and its status
data class UpdateGlobalSceneResponse(
    @JsonProperty("uuid")
    val uuid: String? = null,

    @JsonProperty("status")
    val status: String? = null
)
