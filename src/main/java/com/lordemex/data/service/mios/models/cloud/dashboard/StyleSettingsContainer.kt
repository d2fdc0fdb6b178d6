/*
 * Wraps StyleSettings under the JSON key "general"; a missing key leaves settings null.
 */
package com.lordemex.data.service.mios.models.cloud.dashboard

import com.fasterxml.jackson.annotation.JsonProperty

data class StyleSettingsContainer(
        @param:JsonProperty("general") @get:JsonProperty("general") val settings: StyleSettings? = null
)
