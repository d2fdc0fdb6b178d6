/*
 * Pairs a support status with an optional end time string.
 */
package com.lordemex.data.ezlo.hub.nma.models.pojo

data class SupportInfo(
    val status: SupportStatus,
    val endTime: String?
)
