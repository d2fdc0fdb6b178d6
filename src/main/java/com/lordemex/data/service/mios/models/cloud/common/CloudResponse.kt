/*
 * Reads a cloud reply whose data payload has type T, with complete and status as plain strings,
 * all three required and non-null.
 */
package com.lordemex.data.service.mios.models.cloud.common

import com.fasterxml.jackson.annotation.JsonProperty

data class CloudResponse<T>(@param:JsonProperty("data") @get:JsonProperty("data") val data: T,
                            @param:JsonProperty("complete") @get:JsonProperty("complete") val complete: String,
                            @param:JsonProperty("status") @get:JsonProperty("status") val status: String)
