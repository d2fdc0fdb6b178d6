/*
 * JSON request body carrying a controller's uuid and current version, plus an optional controller
 * id and platform.
 */
package com.lordemex.data.service.mios.models.cloud.controller

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * With NON_NULL, a null controller_id or platform is left out of the JSON instead of being written
 * as null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class FirmwareUpgradeCheckRequest(
    @JsonProperty(value = "controller_id") @get:JsonProperty(value = "controller_id") val controller_id: String?,
    @JsonProperty(value = "controller_uuid") @get:JsonProperty(value = "controller_uuid") val controller_uuid: String,
    @JsonProperty(value = "current_version") @get:JsonProperty(value = "current_version") val current_version: String,
    @JsonProperty(value = "platform") @get:JsonProperty(value = "platform") val platform: String?
)
