/*
 * Carries a WebRTC candidate message: action, identity, rnd_client_id, SDP candidates and type.
 */
package com.lordemex.data.ezlo.hub.nma.models.pojo

data class WebRTCCandidatesResponseData(
    val action: String,
    val identity: String,
    val rnd_client_id: Int,
    val sdp: List<CandidateSdpResponse>,
    val type: String
)
