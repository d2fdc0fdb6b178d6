/*
 * Combines a purchase and its psp_user into one object with those two JSON keys.
 */
package com.lordemex.data.service.mios.models.cloud.subscriptions

import com.fasterxml.jackson.annotation.JsonProperty

data class SubscriptionMetadataRequest(
    @JsonProperty("purchase") val purchase: SubscriptionMetadataPurchase,
    @JsonProperty("psp_user") val pspUser: PspUser
)
