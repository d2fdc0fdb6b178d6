/*
 * Pairs the "id" and "uuid" strings carried as psp_user in SubscriptionMetadataRequest.
 */
package com.lordemex.data.service.mios.models.cloud.subscriptions

import com.fasterxml.jackson.annotation.JsonProperty

data class PspUser(
    @JsonProperty("id")
    val id: String,
    @JsonProperty("uuid")
    val uuid: String
)
