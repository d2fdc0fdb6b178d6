/*
 * Builds a request that forwards one signalling candidate for a video stream. It chooses its
 * method and derives its id the same way as the answer request. Its Data is typed "candidates" and
 * has no suspended_encoders flag, and its Sdp carries the candidate's id, label and value instead
 * of SDP text.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils

class MakeSignalingCandidatesRequest(
    isLocalMode: Boolean,
    controllerUuid: String,
    rndClientId: Int,
    streamItemId: String,
    candidateId: String,
    candidateLabel: Int,
    candidateValue: String
) : IRequestBody {

    override var method: String = if(isLocalMode) "hub.videoforward" else "cloudvideo.forward"

    override var id: String = RequestUtils.generateId(method)

    var params = Params(
        data = Data(action = "signalling",
            controller_uuid = controllerUuid,
            rnd_client_id = rndClientId,
            type = "candidates",
            identity = streamItemId,
            sdp = Sdp(
                type = "candidate",
                id = candidateId,
                label = candidateLabel,
                candidate = candidateValue
            )
        )
    )

    data class Params(
        val data: Data,
    )

    data class Data(
        val action: String,
        val controller_uuid: String,
        val rnd_client_id: Int,
        val type: String,
        val identity: String,
        val sdp: Sdp

    )

    data class Target(
        val parent_uuid: String,
        val identity: String
    )

    /**
     * Holds no SDP text; its type is fixed to singular "candidate" while Data.type is plural
     * "candidates", and both strings are sent as written.
     */
    data class Sdp(
        val type: String,
        val id: String,
        val label: Int,
        val candidate: String
    )
}
