/*
 * Mirrors a purchase record as flat JSON fields, each mapped one-to-one by @JsonProperty to a
 * non-null Kotlin property.
 */
package com.lordemex.data.service.mios.models.cloud.subscriptions

import com.fasterxml.jackson.annotation.JsonProperty

data class SubscriptionMetadataNameValuePairs(
    @JsonProperty("orderId") val orderId: String,
    @JsonProperty("packageName") val packageName: String,
    @JsonProperty("productId") val productId: String,
    @JsonProperty("purchaseTime") val purchaseTime: Long,
    @JsonProperty("purchaseState") val purchaseState: Int,
    @JsonProperty("purchaseToken") val purchaseToken: String,
    @JsonProperty("autoRenewing") val autoRenewing: Boolean,
    @JsonProperty("acknowledged") val acknowledged: Boolean
)
