/*
 * Request body that identifies one scene by its required uuid.
 */
package com.lordemex.data.service.mios.models.cloud.scene.requests

import com.fasterxml.jackson.annotation.JsonProperty

data class GetGlobalSceneRequest(
        @JsonProperty("uuid") @get:JsonProperty("uuid") val uuid: String
)
