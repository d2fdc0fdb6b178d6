/*
 * Jackson model pairing a map type and capability with its EditMapConfItem settings.
 */
package com.lordemex.data.service.mios.models.cloud.voi

import com.fasterxml.jackson.annotation.JsonProperty

data class EditMapItem(
    @JsonProperty("map_type") val map_type: String,
    @JsonProperty("capability") val capability: String,
    @JsonProperty("map_conf") val map_conf: EditMapConfItem
)
