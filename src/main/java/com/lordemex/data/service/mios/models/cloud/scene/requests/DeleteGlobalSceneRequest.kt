/*
 * Request body that names a scene by uuid for deletion.
 */
package com.lordemex.data.service.mios.models.cloud.scene.requests

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * delete defaults to 1, so a caller needs to pass only the uuid.
 */
data class DeleteGlobalSceneRequest(
        @JsonProperty("uuid") @get:JsonProperty("uuid") val uuid: String,
        @JsonProperty("delete") @get:JsonProperty("delete") val delete: Int = 1
)
