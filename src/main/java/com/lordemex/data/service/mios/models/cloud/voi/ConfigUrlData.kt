/*
 * Jackson model for a payload whose config_url field may be null.
 */
package com.lordemex.data.service.mios.models.cloud.voi

import com.fasterxml.jackson.annotation.JsonProperty

data class ConfigUrlData(
    @JsonProperty("config_url") val configUrl: String? = null
)
