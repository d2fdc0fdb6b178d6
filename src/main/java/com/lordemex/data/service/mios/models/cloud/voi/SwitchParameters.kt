/*
 * Holds the optional target_status parameter passed in SendVirtualSwitchCommand.
 */
package com.lordemex.data.service.mios.models.cloud.voi

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A null target_status serializes as an empty object.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class SwitchParameters(
        @JsonProperty("target_status")
        val target_status: Int? = null
)
