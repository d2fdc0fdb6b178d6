/*
 * Jackson writes the UUID under the literal dotted key controller_info.device_id, not as a nested
 * object.
 */
package com.lordemex.data.service.mios.models.controller.alerts

import com.fasterxml.jackson.annotation.JsonProperty

data class StorageMeta(
        @JsonProperty("controller_info.device_id") var controllerUUID: String
)
