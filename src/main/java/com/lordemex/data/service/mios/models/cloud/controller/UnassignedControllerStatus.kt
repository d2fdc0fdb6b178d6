/*
 * Holds the online value as a nullable Int, which stays null when the JSON has no "online" key.
 */
package com.lordemex.data.service.mios.models.cloud.controller

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped on read, and a null online is omitted on write.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class UnassignedControllerStatus(
    @JsonProperty(value = "online") @get:JsonProperty(value = "online") val online: Int? = null
)
