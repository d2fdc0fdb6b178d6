/*
 * Holds controller_info as a nullable property, so it may be absent or null.
 */
package com.lordemex.data.service.mios.models.controller.alerts

import com.fasterxml.jackson.annotation.JsonProperty

data class Meta(
        @JsonProperty("controller_info") val controllerInfo: ControllerInfo?
)
