/*
 * Holds one camera recording entry for JSON, mapping snake_case keys like file_format onto
 * camelCase properties; only uuid is non-null, so every other field may be null.
 */
package com.lordemex.data.service.mios.models.controller.alerts

import com.fasterxml.jackson.annotation.JsonProperty

data class CameraRecordings(
    val bucket: String?,
    @JsonProperty("file_format")
    @get:JsonProperty("file_format")
    val fileFormat: String?,
    @JsonProperty("filename")
    @get:JsonProperty("filename")
    val fileName: String?,
    val key: String?,
    @JsonProperty("location_uuid")
    @get:JsonProperty("location_uuid")
    val locationUuid: String?,
    val meta: Meta?,
    val size: String?,
    val timestamp: String?,
    val type: String?,
    val uuid: String
)
