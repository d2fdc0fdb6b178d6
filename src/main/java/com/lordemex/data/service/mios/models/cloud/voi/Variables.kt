/*
 * Jackson wrapper nesting an optional Value under the variables key.
 */
package com.lordemex.data.service.mios.models.cloud.voi

import com.fasterxml.jackson.annotation.JsonProperty

data class Variables(
        @JsonProperty("variables")
        val variables: Value? = null
)
