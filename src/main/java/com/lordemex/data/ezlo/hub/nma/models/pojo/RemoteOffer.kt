/*
 * Pairs a possibly absent offer with its list of SDP candidates.
 */
package com.lordemex.data.ezlo.hub.nma.models.pojo

data class RemoteOffer(
    val candidates: List<CandidateSdpResponse>,
    val offer: Offer?
)
