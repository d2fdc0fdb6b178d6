/*
 * Jackson model wrapping a non-nullable list of MapItem entries under "map".
 */
package com.lordemex.data.service.mios.models.cloud.voi

import com.fasterxml.jackson.annotation.JsonProperty

data class ConfigurationItem(
    @JsonProperty("map") val map: List<MapItem>
)
