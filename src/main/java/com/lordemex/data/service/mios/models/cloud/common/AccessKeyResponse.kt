/*
 * Reads an access-key sync reply in which every field is optional and defaults to null, so a reply
 * with only some fields still parses.
 */
package com.lordemex.data.service.mios.models.cloud.common

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

import java.util.HashMap

/**
 * keys maps each key name to its KeyData, and null properties are left out on write.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class AccessKeyResponse(@param:JsonProperty("version") @get:JsonProperty("version") val version: Int? = null,
                        @param:JsonProperty("not_modified") @get:JsonProperty("not_modified") val notModified: Int? = null,
                        @param:JsonProperty("error_text") @get:JsonProperty("error_text") val errorText: String? = null,
                        @param:JsonProperty("keys") @get:JsonProperty("keys") val keys: HashMap<String, KeyData>? = null)
