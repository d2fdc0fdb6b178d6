/*
 * Jackson request body naming a switch by id and uuid and the capability command to run with its
 * parameters.
 */
package com.lordemex.data.service.mios.models.cloud.voi

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every field is non-null, so NON_NULL omits nothing, and the empty defaults still serialize as
 * "".
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class SendVirtualSwitchCommand(
        @JsonProperty("id")
        val id: String,
        @JsonProperty("uuid")
        val uuid: String,
        @JsonProperty("return")
        val returnValue: String = "",
        @JsonProperty("capability")
        val capability: String,
        @JsonProperty("command")
        val command: String,
        @JsonProperty("parameters")
        val parameters: SwitchParameters,
        @JsonProperty("type")
        val type: String = ""
)
