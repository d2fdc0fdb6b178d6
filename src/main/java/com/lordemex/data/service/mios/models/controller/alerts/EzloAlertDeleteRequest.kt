/*
 * Lists file identifiers to delete under the JSON key files; it defaults to null when not
 * supplied.
 */
package com.lordemex.data.service.mios.models.controller.alerts

import com.fasterxml.jackson.annotation.JsonProperty

class EzloAlertDeleteRequest(
    @JsonProperty("files")
    @get:JsonProperty("files")
    val files: List<String>? = null
)
