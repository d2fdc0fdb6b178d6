/*
 * Holds an account-store error reply made of a code and a message, both read from and written to
 * JSON.
 */
package com.lordemex.data.service.mios.models.account

import com.fasterxml.jackson.annotation.JsonProperty

data class StoreAccountError(@param:JsonProperty("error_code") @get:JsonProperty("error_code") val error_code: String,
                             @param:JsonProperty("message") @get:JsonProperty("message") val message: String)
