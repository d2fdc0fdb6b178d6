/*
 * Jackson-bound map entry that nests one MapConfItem under the "map_conf" key.
 */
package com.lordemex.data.service.mios.models.cloud.voi

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * All three properties are required, with no defaults.
 */
data class MapItem(@JsonProperty("map_type") val map_type: String,
                   @JsonProperty("capability") val capability: String,
                   @JsonProperty("map_conf") val map_conf: MapConfItem)
