/*
 * Groups the strings zza and zzb with a nested SubscriptionMetadataZzc under "purchase".
 */
package com.lordemex.data.service.mios.models.cloud.subscriptions

import com.fasterxml.jackson.annotation.JsonProperty

data class SubscriptionMetadataPurchase(
    @JsonProperty("zza") val zza: String,
    @JsonProperty("zzb") val zzb: String,
    @JsonProperty("zzc") val zzc: SubscriptionMetadataZzc
)
