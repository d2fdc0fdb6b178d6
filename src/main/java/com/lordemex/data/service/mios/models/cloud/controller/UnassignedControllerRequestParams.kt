/*
 * Holds the mac, serial and uuid strings, each required and non-null in Kotlin, and written to
 * JSON under keys of the same names.
 */
package com.lordemex.data.service.mios.models.cloud.controller

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonInclude(JsonInclude.Include.NON_NULL)
data class UnassignedControllerRequestParams(
    @JsonProperty(value = "mac") @get:JsonProperty(value = "mac") val mac: String,
    @JsonProperty(value = "serial") @get:JsonProperty(value = "serial") val serial: String,
    @JsonProperty(value = "uuid") @get:JsonProperty(value = "uuid") val uuid: String
)
