package com.lordemex.data.service.mios.models.cloud.subscriptions

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Body of the payment update: the store purchase and the PSP user it belongs to.
 */
data class SubscriptionPaymentRequest(
    @JsonProperty("purchase") val purchase: SubscriptionMetadataPurchase,
    @JsonProperty("psp_user") val pspUser: PspUser
)
