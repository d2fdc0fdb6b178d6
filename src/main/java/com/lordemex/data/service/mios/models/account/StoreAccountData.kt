/*
 * Maps one stored account to and from JSON with Jackson, using the same key for each constructor
 * parameter and its getter so that reading and writing match.
 */
package com.lordemex.data.service.mios.models.account

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

import java.util.ArrayList

/**
 * The JSON key Devices is bound to selectedControllers, and null properties are left out on write.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class StoreAccountData(@param:JsonProperty("PK_Account") @get:JsonProperty("PK_Account") val pkAccount: Long,
                            @param:JsonProperty("Email") @get:JsonProperty("Email") val email: String,
                            @param:JsonProperty("PK_Role") @get:JsonProperty("PK_Role") val pkRole: Int,
                            @param:JsonProperty("Devices") @get:JsonProperty("Devices") val selectedControllers: ArrayList<String>)
