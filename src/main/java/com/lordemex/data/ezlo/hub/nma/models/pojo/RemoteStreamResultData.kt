/*
 * Carries the fields of a remote stream reply; only client_rtsp_url and remote_offer may be null,
 * and every field is required at construction.
 */
package com.lordemex.data.ezlo.hub.nma.models.pojo

data class RemoteStreamResultData(
    val action: String,
    val client_rtsp_url: String?,
    val fake_url: Boolean,
    val identity: String,
    val remote_offer: RemoteOffer?,
    val rnd_client_id: Int,
    val rtsp_offer_expires_at: Long,
    val rtsp_url_valid_for: Int,
    val turn_stun_config: IceServers,
    val sdp: String,
    val type: String
) : IResult
