/*
 * Builds a panic request body naming the controller by controller_uuid and the kind of panic by
 * the integer panic_type.
 */
package com.lordemex.data.service.mios.models.controller.alerts

import com.fasterxml.jackson.annotation.JsonProperty

data class EzloPanicRequest(
    @JsonProperty("controller_uuid")
    @get:JsonProperty("controller_uuid")
    val controller_uuid: String,
    @JsonProperty("panic_type")
    @get:JsonProperty("panic_type")
    val panic_type: Int
)
