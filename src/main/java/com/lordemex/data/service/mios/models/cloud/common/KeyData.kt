/*
 * Pairs one key's value, read from data, with its metadata, read from meta, and either may be
 * null.
 */
package com.lordemex.data.service.mios.models.cloud.common

import com.fasterxml.jackson.annotation.JsonProperty

data class KeyData(@param:JsonProperty("data") @get:JsonProperty("data") val keyValue: KeyValue? = null,
                   @param:JsonProperty("meta") @get:JsonProperty("meta") val metaData: MetaData? = null)
