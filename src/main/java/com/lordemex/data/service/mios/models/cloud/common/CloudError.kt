/*
 * Reads a cloud error reply in which code and text both default to null, so either may be missing
 * from the JSON.
 */
package com.lordemex.data.service.mios.models.cloud.common

import com.fasterxml.jackson.annotation.JsonProperty

data class CloudError(@param:JsonProperty("error_code") @get:JsonProperty("error_code") val errorCode: String? = null,
                      @param:JsonProperty("error_text") @get:JsonProperty("error_text") val errorText: String? = null)
