/*
 * Outgoing command body that names a uuid, a capability and a command, with a nested Parameters
 * object; Jackson writes each property under its annotated key.
 */
package com.lordemex.data.service.mios.models.cloud.voi

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * No property is nullable, so NON_NULL leaves nothing out; returnValue and type default to empty
 * strings, which are written, and returnValue goes under the key "return".
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class SendAbstractCommand(@JsonProperty("uuid") val uuid: String,
                               @JsonProperty("return") val returnValue: String = "",
                               @JsonProperty("capability") val capability: String,
                               @JsonProperty("command") val command: String,
                               @JsonProperty("parameters") val parameters: Parameters,
                               @JsonProperty("type") val type: String = "")
