/*
 * Maps each key of the JSON integrations object to its full VoiIntegrationConfigData.
 */
package com.lordemex.data.service.mios.models.cloud.voi

import com.fasterxml.jackson.annotation.JsonProperty

data class VoiIntegrationsConfigListData(
        @param:JsonProperty("integrations") @get:JsonProperty("integrations")
        val integrations: Map<String, VoiIntegrationConfigData>
)
