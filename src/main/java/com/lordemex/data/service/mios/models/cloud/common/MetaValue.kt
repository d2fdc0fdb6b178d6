/*
 * Jackson model for one metadata block with optional type, uuid and id strings; any key missing
 * from the JSON leaves its field null.
 */
package com.lordemex.data.service.mios.models.cloud.common

import com.fasterxml.jackson.annotation.JsonProperty

data class MetaValue(
    @JsonProperty(value = "type") @get:JsonProperty(value = "type") val type: String? = null,
    @JsonProperty(value = "uuid") @get:JsonProperty(value = "uuid") val uuid: String? = null,
    @JsonProperty(value = "id") @get:JsonProperty(value = "id") val id: String? = null
)
