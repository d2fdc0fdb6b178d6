/*
 * Leaf trigger param with optional string fields, each mapped by @JsonProperty to the JSON key of
 * the same name.
 */
package com.lordemex.data.service.mios.models.cloud.scene.triggers

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Null fields are left out when serialized, so unset properties never appear in the written JSON.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class GlobalSceneAbstractValueParam(
        @JsonProperty("abstract")
        val abstract: String? = null,

        @JsonProperty("capability")
        val capability: String? = null,

        @JsonProperty("variable")
        val variable: String? = null,

        @JsonProperty("transform")
        val transform: String? = null,

        @JsonProperty("push")
        val push: String? = null,

        @JsonProperty("command")
        val command: String? = null
) : GlobalSceneParam
