package com.lordemex.data.service.mios.models.cloud.subscriptions

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The purchase's parsed JSON object as it serialises: its fields under "nameValuePairs".
 */
data class SubscriptionMetadataZzc(
    @JsonProperty("nameValuePairs") val nameValuePairs: SubscriptionMetadataNameValuePairs
)
