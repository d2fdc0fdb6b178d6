/*
 * Reports the outcome for one deleted file: its uuid, result, file_size and error_code, all
 * strings defaulting to null when not supplied.
 */
package com.lordemex.data.service.mios.models.controller.alerts

import com.fasterxml.jackson.annotation.JsonProperty

data class EzloDeleteResponse(
    @JsonProperty("uuid")
    @get:JsonProperty("uuid")
    val uuid: String? = null,
    @JsonProperty("result")
    @get:JsonProperty("result")
    val result: String? = null,
    @JsonProperty("file_size")
    @get:JsonProperty("file_size")
    val file_size: String? = null,
    @JsonProperty("error_code")
    @get:JsonProperty("error_code")
    val error_code: String? = null
)
