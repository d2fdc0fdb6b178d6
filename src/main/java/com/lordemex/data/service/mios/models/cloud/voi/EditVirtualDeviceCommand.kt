/*
 * Jackson body for editing a virtual device, with fields for name, uuid, delete and configuration.
 */
package com.lordemex.data.service.mios.models.cloud.voi

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * NON_NULL omits any field left null, so only the values that were set get serialized.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class EditVirtualDeviceCommand(
    @JsonProperty("name") val name: String? = null,
    @JsonProperty("uuid") val uuid: String? = null,
    @JsonProperty("delete") val delete: Int? = null,
    @JsonProperty("configuration") val configuration: EditConfigurationItem? = null
)
