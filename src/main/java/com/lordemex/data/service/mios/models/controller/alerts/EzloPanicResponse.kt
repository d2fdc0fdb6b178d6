/*
 * Models the panic reply with integer status and complete fields plus an optional data object
 * carrying error details as EzloPanicError.
 */
package com.lordemex.data.service.mios.models.controller.alerts

import com.fasterxml.jackson.annotation.JsonProperty

data class EzloPanicResponse(
    @JsonProperty("status")
    @get:JsonProperty("status")
    val status: Int,
    @JsonProperty("complete")
    @get:JsonProperty("complete")
    val complete: Int,
    @JsonProperty("data")
    @get:JsonProperty("data")
    val data: EzloPanicError?
)
