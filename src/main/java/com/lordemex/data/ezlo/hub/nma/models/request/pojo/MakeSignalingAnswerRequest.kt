/*
 * Builds the SDP answer a client sends back during video signalling. Construction picks the method
 * from isLocalMode, derives the id from that method, then nests the controller, stream and client
 * identifiers together with the raw SDP text inside Params.data.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils

class MakeSignalingAnswerRequest(
    isLocalMode: Boolean,
    controllerUuid: String,
    rndClientId: Int,
    streamItemId: String,
    sdp: String
) : IRequestBody {

    /**
     * True picks "hub.videoforward" and false picks "cloudvideo.forward"; the choice is fixed once
     * the object is constructed.
     */
    override var method: String = if(isLocalMode) "hub.videoforward" else "cloudvideo.forward"

    /**
     * Computed once at construction, so changing method afterwards leaves id as it was.
     */
    override var id: String = RequestUtils.generateId(method)

    var params = Params(
        data = Data(
            action = "signalling",
            controller_uuid = controllerUuid,
            identity = streamItemId,
            type = "answer",
            suspended_encoders = true,
            rnd_client_id = rndClientId,
            sdp = Sdp(
                sdp = sdp,
                type = "answer"
            )
        )
    )

    data class Params(
        val data: Data,
    )

    data class Data(
        val action: String,
        val controller_uuid: String,
        val identity: String,
        val type: String,
        val suspended_encoders: Boolean,
        val rnd_client_id: Int,
        val sdp: Sdp
    )

    data class Target(
        val parent_uuid: String,
        val identity: String
    )

    data class Sdp(
        val sdp: String,
        val type: String
    )
}
