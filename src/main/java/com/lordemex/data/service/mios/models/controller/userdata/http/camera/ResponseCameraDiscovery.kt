/*
 * Maps the success flag, which stays null when the field is absent.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http.camera

import com.fasterxml.jackson.annotation.JsonProperty

class ResponseCameraDiscovery(
    @JsonProperty("success") var success: Boolean? = null
)
