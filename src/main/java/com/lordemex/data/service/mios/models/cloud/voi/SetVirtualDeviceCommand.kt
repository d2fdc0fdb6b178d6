/*
 * Jackson request body naming a virtual device, with an optional uuid, delete flag and
 * configuration.
 */
package com.lordemex.data.service.mios.models.cloud.voi

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Optional fields left null are omitted from the JSON.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class SetVirtualDeviceCommand(
        @JsonProperty("name")
        val name: String,
        @JsonProperty("uuid")
        val uuid: String? = null,
        @JsonProperty("delete")
        val delete: Int? = null,
        @JsonProperty("configuration")
        val configuration: ConfigurationItem? = null
)
