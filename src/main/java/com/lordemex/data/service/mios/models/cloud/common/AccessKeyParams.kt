/*
 * Holds the version sent as the parameters of the access-key sync call, whose name is the constant
 * below.
 */
package com.lordemex.data.service.mios.models.cloud.common

import com.fasterxml.jackson.annotation.JsonProperty

data class AccessKeyParams(@param:JsonProperty("version") @get:JsonProperty("version") val version: Int) {

    companion object {
        const val CALL_ACCESS_KEY_TOKEN = "access_keys_sync"
    }
}
