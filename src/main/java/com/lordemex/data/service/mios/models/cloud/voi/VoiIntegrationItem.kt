/*
 * Pairs an integration name with its enabled state, which the JSON carries as an Int rather than a
 * boolean.
 */
package com.lordemex.data.service.mios.models.cloud.voi

import com.fasterxml.jackson.annotation.JsonProperty

data class VoiIntegrationItem(

        @param:JsonProperty("name") @get:JsonProperty("name")
        val name: String,
        @param:JsonProperty("enabled") @get:JsonProperty("enabled")
        val enabled: Int
)
