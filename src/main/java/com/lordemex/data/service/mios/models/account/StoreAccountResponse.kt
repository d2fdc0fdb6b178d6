/*
 * Reads the account-store reply, which carries only a numeric id.
 */
package com.lordemex.data.service.mios.models.account

import com.fasterxml.jackson.annotation.JsonProperty

data class StoreAccountResponse(@param:JsonProperty("id") @get:JsonProperty("id") val id: Int)
