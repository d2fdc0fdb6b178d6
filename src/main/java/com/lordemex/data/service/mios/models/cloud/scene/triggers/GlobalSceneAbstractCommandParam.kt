/*
 * Wraps nested trigger params under the "parameters" key; the list defaults to empty but may be
 * null.
 */
package com.lordemex.data.service.mios.models.cloud.scene.triggers

import com.fasterxml.jackson.annotation.JsonProperty

data class GlobalSceneAbstractCommandParam(
        @JsonProperty("parameters")
        val parameters: List<GlobalSceneParam>? = listOf()

) : GlobalSceneParam
