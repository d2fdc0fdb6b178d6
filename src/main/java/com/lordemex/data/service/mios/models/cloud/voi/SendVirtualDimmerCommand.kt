/*
 * Outgoing command body with the same layout as SendAbstractCommand, plus an "id" field, and with
 * DimmerParameters in place of Parameters.
 */
package com.lordemex.data.service.mios.models.cloud.voi

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * id, uuid, capability, command and parameters must be supplied; returnValue and type default to
 * empty strings, which NON_NULL still writes.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class SendVirtualDimmerCommand(@JsonProperty("id") val id: String,
                                    @JsonProperty("uuid") val uuid: String,
                                    @JsonProperty("return") val returnValue: String = "",
                                    @JsonProperty("capability") val capability: String,
                                    @JsonProperty("command") val command: String,
                                    @JsonProperty("parameters") val parameters: DimmerParameters,
                                    @JsonProperty("type") val type: String = "")
