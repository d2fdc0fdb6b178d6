/*
 * Jackson-bound configuration entry that pairs optional flags and an optional abstract text with a
 * required TextDevice, a capability and a command.
 */
package com.lordemex.data.service.mios.models.cloud.voi

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * flags is nullable but has no default, so Kotlin callers must still pass it; capability defaults
 * to "text_command" and command to "send".
 */
data class MapConfItem(@JsonProperty("flags") val flags: Flags?,
                       @JsonProperty("abstract") val abstract: String? = null,
                       @JsonProperty("capability") val capability: String = "text_command",
                       @JsonProperty("text_device") val text_device: TextDevice,
                       @JsonProperty("command") val command: String = "send")
