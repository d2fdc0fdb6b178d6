/*
 * Holds target_status integers "value" and "transform"; each is null when its JSON key is absent.
 */
package com.lordemex.data.service.mios.models.cloud.scene.triggers

import com.fasterxml.jackson.annotation.JsonProperty

data class GlobalSceneTargetStatusParam(
    @JsonProperty("value")
    val value: Int? = null,
    @JsonProperty("transform")
    val transform: Int? = null
) : GlobalSceneParam
