/*
 * Builds a stream-forwarding request whose method depends on the mode: hub.videoforward when
 * isLocalMode is true and cloudvideo.forward otherwise. Both modes send the same params, which
 * carry the controller UUID and the item identity in target and again in data.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils

class GetWebrtcStreamingUrl(
    isLocalMode: Boolean,
    streamItemId: String,
    controllerUuid: String
) : IRequestBody {
    override var method: String = if (isLocalMode) "hub.videoforward" else "cloudvideo.forward"
    /**
     * Computed after the mode is chosen, so a local request gets its id from hub.videoforward.
     */
    override var id: String = RequestUtils.generateId(method)
    /**
     * fake_url and suspended_encoders are passed as false. Named arguments keep them matched even
     * though Data declares them in a different order. with_remote_offer keeps its default of true.
     */
    var params: Params = Params(
        target = Target(
            parent_uuid = controllerUuid,
            identity = streamItemId
        ),
        data = Data(
            action = "initiate_to_start_stream",
            rnd_client_id = (1..9999).random(),
            req_rtsp_link = true,
            controller_uuid = controllerUuid,
            identity = streamItemId,
            rtsp_valid_for = 3,
            fake_url = false,
            suspended_encoders = false
        )
    )

    data class Params(
        val target: Target,
        val data: Data
    )

    data class Target(
        val parent_uuid: String,
        val identity: String
    )

    data class Data(
        val action: String,
        val rnd_client_id: Int,
        val req_rtsp_link: Boolean,
        val controller_uuid: String,
        val identity: String,
        val suspended_encoders: Boolean,
        val rtsp_valid_for: Int,
        val fake_url: Boolean,
        val with_remote_offer: Boolean = true
    )
}
