/*
 * Jackson model holding two optional metadata blocks, read from and written under the JSON keys
 * "entity" and "target".
 */
package com.lordemex.data.service.mios.models.cloud.common

import com.fasterxml.jackson.annotation.JsonProperty

data class MetaData(
    @JsonProperty(value = "entity") @get:JsonProperty(value = "entity") val entityMeta: MetaValue? = null,
    @JsonProperty(value = "target") @get:JsonProperty(value = "target") val targetMeta: MetaValue? = null
)
