/*
 * Jackson model for one map configuration, with a nullable flags field and a required text_device.
 */
package com.lordemex.data.service.mios.models.cloud.voi

import com.fasterxml.jackson.annotation.JsonProperty

data class EditMapConfItem(
    @JsonProperty("flags") val flags: Flags?,
    @JsonProperty("capability") val capability: String = "text_command",
    @JsonProperty("text_device") val text_device: TextDevice,
    @JsonProperty("command") val command: String = "send"
)
