/*
 * Firmware target read from JSON: urls is required and non-null, while force, signature and
 * version stay null when their keys are absent.
 */
package com.lordemex.data.service.mios.models.cloud.controller

import com.fasterxml.jackson.annotation.JsonProperty

data class FirmwareTargetInfo(
    @JsonProperty(value = "force") @get:JsonProperty(value = "force") val force: Int? = null,
    @JsonProperty(value = "signature") @get:JsonProperty(value = "signature") val signature: String? = null,
    @JsonProperty(value = "urls") @get:JsonProperty(value = "urls") val urls: FirmwareURLs,
    @JsonProperty(value = "version") @get:JsonProperty(value = "version") val version: String? = null
)
