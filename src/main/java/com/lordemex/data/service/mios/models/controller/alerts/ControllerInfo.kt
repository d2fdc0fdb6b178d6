/*
 * Describes a controller record for JSON; annotating both constructor parameter and getter keeps
 * snake_case names like device_id for reading and for writing.
 */
package com.lordemex.data.service.mios.models.controller.alerts

import com.fasterxml.jackson.annotation.JsonProperty

data class ControllerInfo(
    @JsonProperty("controller_uuid")
    @get:JsonProperty("controller_uuid")
    val controllerUuid: String?,
    @JsonProperty("device_id")
    @get:JsonProperty("device_id")
    val deviceId: String?,
    @JsonProperty("record_type")
    @get:JsonProperty("record_type")
    val recordType: String?,
    val timestamp: Int?
)
