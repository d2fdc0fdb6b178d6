/*
 * Carries one fixed integer operand, null when JSON omits "value".
 */
package com.lordemex.data.service.mios.models.cloud.scene.triggers

import com.fasterxml.jackson.annotation.JsonProperty

data class GlobalSceneStaticParam(
    @JsonProperty("value")
    val value: Int? = null
) : GlobalSceneParam
