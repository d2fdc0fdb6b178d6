/*
 * Wraps the provisioning array of SmartStartDevice entries, empty list by default.
 */
package com.lordemex.data.ezlo.hub.nma.models.pojo

import com.fasterxml.jackson.annotation.JsonProperty

data class SmartStartProvisioning(
    @JsonProperty("provisioning")
    var provisioning: List<SmartStartDevice> = emptyList()
) : IResult
