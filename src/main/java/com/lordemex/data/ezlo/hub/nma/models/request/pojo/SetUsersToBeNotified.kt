/*
 * Builds the request body that sets which users a mode notifies.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils
import java.io.Serializable

class SetUsersToBeNotified(
    modeId: String,
    all: Boolean,
    userIds: List<String>
) : IRequestBody {
    override var method: String = "hub.modes.notifications.set"
    override var id: String = RequestUtils.generateId(method)
    /**
     * Both all and userIds are sent as given; nothing here checks that they agree or that the list
     * is non-empty.
     */
    var params: Params = Params(modeId, all, userIds)

    data class Params(
        val modeId: String,
        val all: Boolean,
        val userIds: List<String>
    ) : Serializable
}
