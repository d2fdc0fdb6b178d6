/*
 * Wraps the per-file delete results under the JSON key list, which is declared non-null.
 */
package com.lordemex.data.service.mios.models.controller.alerts

import com.fasterxml.jackson.annotation.JsonProperty

data class EzloAlertResponseData(
    @JsonProperty("list")
    @get:JsonProperty("list")
    val list: List<EzloDeleteResponse>
)
