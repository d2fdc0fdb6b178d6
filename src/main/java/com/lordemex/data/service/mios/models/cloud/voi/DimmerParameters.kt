/*
 * Jackson model for a dimmer's target percentage, kept as a nullable Double.
 */
package com.lordemex.data.service.mios.models.cloud.voi

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * NON_NULL leaves target_percentage out of the JSON when it is null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class DimmerParameters(
    @JsonProperty("target_percentage") val target_percentage: Double? = null
)
