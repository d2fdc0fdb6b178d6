/*
 * Jackson model holding a virtual device's uuid, an optional abstract_uuid and an integer deleted
 * value.
 */
package com.lordemex.data.service.mios.models.cloud.voi

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * When abstract_uuid is null it is left out on serialization.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class SetVirtualDeviceResponse(
        @JsonProperty("uuid")
        val uuid: String,
        @JsonProperty("abstract_uuid")
        val abstract_uuid: String? = null,
        @JsonProperty("deleted")
        val deleted: Int
)
