/*
 * Maps one JSON limit object with keys max, total and unlimited, each a nullable Int that stays
 * null when its key is absent.
 */
package com.lordemex.data.service.mios.models.cloud.limits

import com.fasterxml.jackson.annotation.JsonProperty

data class UserLimit(
        @param:JsonProperty("max") @get:JsonProperty("max") val max: Int? = null,
        @param:JsonProperty("total") @get:JsonProperty("total") val total: Int? = null,
        @param:JsonProperty("unlimited") @get:JsonProperty("unlimited") val unlimited: Int? = null
)
