/*
 * Holds one parameter of a scene action as six optional strings, each read from and written to the
 * JSON key of the same name.
 */
package com.lordemex.data.service.mios.models.cloud.scene.actions

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * NON_NULL makes Jackson leave out any field that is null when writing, so a parameter built with
 * only command and value produces just those two keys.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class GlobalSceneActionParam(
        @JsonProperty("abstract") @get:JsonProperty("abstract") val abstract: String? = null,
        @JsonProperty("capability") @get:JsonProperty("capability") val capability: String? = null,
        @JsonProperty("command") @get:JsonProperty("command") val command: String? = null,
        @JsonProperty("name") @get:JsonProperty("name") val name: String? = null,
        @JsonProperty("value") @get:JsonProperty("value") val value: String? = null,
        @JsonProperty("transform") @get:JsonProperty("transform") val transform: String? = null
)
