/*
 * Jackson model carrying one optional userKey string, defaulting to null.
 */
package com.lordemex.data.service.mios.models.cloud.voi

import com.fasterxml.jackson.annotation.JsonProperty

data class ConfigEntityItem(@JsonProperty("userKey") val userKey: String? = null)
