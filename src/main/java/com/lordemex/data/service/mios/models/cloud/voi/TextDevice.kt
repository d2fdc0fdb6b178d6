/*
 * Jackson model of a device name tagged with a language, which defaults to "en".
 */
package com.lordemex.data.service.mios.models.cloud.voi

import com.fasterxml.jackson.annotation.JsonProperty

data class TextDevice(
        @JsonProperty("language")
        val language: String = "en",
        @JsonProperty("name")
        val name: String
)
