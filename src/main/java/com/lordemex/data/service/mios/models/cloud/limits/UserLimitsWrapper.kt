/*
 * Reads the top-level limits object of the response into a non-null UserLimits.
 */
package com.lordemex.data.service.mios.models.cloud.limits

import com.fasterxml.jackson.annotation.JsonProperty

data class UserLimitsWrapper(@param:JsonProperty("limits") @get:JsonProperty("limits") val limits: UserLimits)
