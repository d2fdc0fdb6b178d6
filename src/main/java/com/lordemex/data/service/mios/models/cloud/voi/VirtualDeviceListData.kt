/*
 * Wraps the list held in the JSON field abstracts, with one VirtualDeviceItem per entry.
 */
package com.lordemex.data.service.mios.models.cloud.voi

import com.fasterxml.jackson.annotation.JsonProperty

data class VirtualDeviceListData(
        @param:JsonProperty("abstracts") @get:JsonProperty("abstracts")
        val devices: List<VirtualDeviceItem>
)
