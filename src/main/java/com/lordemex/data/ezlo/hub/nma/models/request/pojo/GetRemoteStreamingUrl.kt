/*
 * Builds a cloudvideo.forward request that asks for a stream to start for one stream item on one
 * controller, with an RTSP link requested. The controller UUID and the item identity are each
 * written twice, once in target and once in data.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils

class GetRemoteStreamingUrl(streamItemId: String, controllerUuid: String) : IRequestBody {
    override var method: String = "cloudvideo.forward"
    /**
     * Set after method and from method's value at that moment, so reassigning method later leaves
     * id unchanged.
     */
    override var id: String = RequestUtils.generateId(method)
    /**
     * Built once at construction. rnd_client_id is drawn from 1 to 9999 inclusive, so two requests
     * can get the same value. with_remote_offer is never passed, so it keeps its default of true.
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
            rtsp_valid_for = 3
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
        val rtsp_valid_for: Int,
        val with_remote_offer: Boolean = true
    )
}
