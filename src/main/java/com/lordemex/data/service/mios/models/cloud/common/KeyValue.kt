/*
 * Holds a key's string, hash and type, each optional and null when it is missing from the JSON.
 */
package com.lordemex.data.service.mios.models.cloud.common

import com.fasterxml.jackson.annotation.JsonProperty

data class KeyValue(@param:JsonProperty("string") @get:JsonProperty("string") val string: String? = null,
                    @param:JsonProperty("hash") @get:JsonProperty("hash") val hash: String? = null,
                    @param:JsonProperty("type") @get:JsonProperty("type") val type: String? = null)
