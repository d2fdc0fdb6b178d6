/*
 * Jackson wrapper for an optional text string; without NON_NULL, a null is written out.
 */
package com.lordemex.data.service.mios.models.cloud.voi

import com.fasterxml.jackson.annotation.JsonProperty

data class Value(
        @JsonProperty("text")
        val text: String? = null
)
