/*
 * Jackson model wrapping a non-nullable list of EditMapItem entries under "map".
 */
package com.lordemex.data.service.mios.models.cloud.voi

import com.fasterxml.jackson.annotation.JsonProperty

data class EditConfigurationItem(
    @JsonProperty("map") val map: List<EditMapItem>
)
