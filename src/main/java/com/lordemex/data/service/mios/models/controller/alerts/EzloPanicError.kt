/*
 * Holds the numeric error_code and error_text of a panic reply; both are required, non-null
 * values.
 */
package com.lordemex.data.service.mios.models.controller.alerts

import com.fasterxml.jackson.annotation.JsonProperty

data class EzloPanicError(
    @JsonProperty("error_code")
    @get:JsonProperty("error_code")
    val error_code: Int,
    @JsonProperty("error_text")
    @get:JsonProperty("error_text")
    val error_text: String
)
