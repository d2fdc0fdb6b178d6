/*
 * Jackson model pairing optional capabilities with an optional integer status.
 */
package com.lordemex.data.service.mios.models.cloud.voi

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Either field may be null and is then omitted.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class StatusSendAbstractCommand(
        @JsonProperty("capabilities")
        val capabilities: Capability? = null,
        @JsonProperty("status")
        val status: Int? = null
)
