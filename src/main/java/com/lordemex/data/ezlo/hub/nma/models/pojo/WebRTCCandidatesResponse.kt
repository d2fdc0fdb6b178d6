/*
 * Pairs a response id with its WebRTC candidate payload data.
 */
package com.lordemex.data.ezlo.hub.nma.models.pojo

data class WebRTCCandidatesResponse(
    val id: String,
    val data: WebRTCCandidatesResponseData
)
