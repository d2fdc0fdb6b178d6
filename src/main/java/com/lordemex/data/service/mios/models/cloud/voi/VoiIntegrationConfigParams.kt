/*
 * Carries a list of device uuids, serialized under the JSON key uuids.
 */
package com.lordemex.data.service.mios.models.cloud.voi

import com.fasterxml.jackson.annotation.JsonProperty

data class VoiIntegrationConfigParams(
        @param:JsonProperty("uuids") @get:JsonProperty("uuids")
        val uuids: List<String>
)
