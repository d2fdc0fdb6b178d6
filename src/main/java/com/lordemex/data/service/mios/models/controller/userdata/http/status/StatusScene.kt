/*
 * Jackson-mapped scene status that turns its nullable Tooltip input into a String with
 * DeviceUtils.getTooltipValue at construction, so only that String is kept.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http.status

import com.fasterxml.jackson.annotation.JsonProperty
import com.lordemex.data.service.mios.models.utils.DeviceUtils

class StatusScene(

        @JsonProperty("id")
        val id: String,

        @JsonProperty("active")
        val active: Boolean,

        @JsonProperty("status")
        val status: String,

        @JsonProperty("tooltip")
        tooltip: Tooltip?) {

    val tooltip: String = DeviceUtils.getTooltipValue(tooltip)
}
