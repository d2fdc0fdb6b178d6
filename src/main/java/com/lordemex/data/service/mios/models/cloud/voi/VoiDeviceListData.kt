/*
 * Wraps the JSON array abstracts as a list of VoiDeviceItem entries.
 */
package com.lordemex.data.service.mios.models.cloud.voi

import com.fasterxml.jackson.annotation.JsonProperty

data class VoiDeviceListData(
        @param:JsonProperty("abstracts") @get:JsonProperty("abstracts")
        val devices: List<VoiDeviceItem>
)
