/*
 * Jackson model with two required, non-null strings under the JSON keys "checksum" and "firmware".
 */
package com.lordemex.data.service.mios.models.cloud.controller

import com.fasterxml.jackson.annotation.JsonProperty

data class FirmwareURLs(
    @JsonProperty(value = "checksum") @get:JsonProperty(value = "checksum") val checksum: String,
    @JsonProperty(value = "firmware") @get:JsonProperty(value = "firmware") val firmware: String
)
