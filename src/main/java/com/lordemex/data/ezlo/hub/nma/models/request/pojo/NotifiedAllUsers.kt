/*
 * Builds the hub request that sets, for one mode, whether all users get notified, pairing the mode
 * id with the boolean flag in params.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils

import java.io.Serializable

class NotifiedAllUsers(modeId: String, isNotifiedAllUsers: Boolean) :
    IRequestBody {
    override var method: String = "hub.modes.notifications.notify_all.set"
    override var id: String = RequestUtils.generateId(method)
    var params = Params(modeId, isNotifiedAllUsers)

    data class Params(
        val modeId: String,
        val isNotifiedAllUsers: Boolean
    ) : Serializable
}
