/*
 * Holds one integration's JSON config: its name, a map from key to ConfigUrlData, one
 * ConfigEntityItem and an enabled value kept as a plain Int.
 */
package com.lordemex.data.service.mios.models.cloud.voi

import com.fasterxml.jackson.annotation.JsonProperty

data class VoiIntegrationConfigData(

        @param:JsonProperty("name") @get:JsonProperty("name")
        val name: String,
        @param:JsonProperty("config_public") @get:JsonProperty("config_public")
        val configPublic: Map<String, ConfigUrlData>,
        @param:JsonProperty("config_entity") @get:JsonProperty("config_entity")
        val configEntity: ConfigEntityItem,
        @param:JsonProperty("enabled") @get:JsonProperty("enabled")
        val enabled: Int
)
