/*
 * Plain class wrapping one required FirmwareTargetInfo read from the JSON key "target", without
 * data-class equals or copy.
 */
package com.lordemex.data.service.mios.models.cloud.controller

import com.fasterxml.jackson.annotation.JsonProperty

class FirmwareUpgradeCheckResponse(
    @JsonProperty(value = "target") @get:JsonProperty(value = "target") val target: FirmwareTargetInfo
)
