/*
 * Pairs a label text with its language tag; either may be null.
 */
package com.lordemex.data.ezlo.hub.nma.models.pojo

data class GatewayLabel(
    val lang_tag: String?,
    val text: String?
)
