/*
 * Wraps parameters of any type T under a call name to form a cloud request body.
 */
package com.lordemex.data.service.mios.models.cloud.common

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * version defaults to "1", and if it is set to null the key is left out.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class CloudRequest<T>(@param:JsonProperty("call") @get:JsonProperty("call") val call: String,
                        @param:JsonProperty("params") @get:JsonProperty("params") val params: T,
                        @param:JsonProperty("version") @get:JsonProperty("version") var version: String? = "1")
