/*
 * Maps each key of the JSON integrations object to a VoiIntegrationItem holding only name and
 * enabled.
 */
package com.lordemex.data.service.mios.models.cloud.voi

import com.fasterxml.jackson.annotation.JsonProperty

data class VoiIntegrationsListData(
        @param:JsonProperty("integrations") @get:JsonProperty("integrations")
        val integrations: Map<String, VoiIntegrationItem>
)
