/*
 * Builds a request that sets which users get notifications in one house mode; the all flag and the
 * userIds list pass unchanged into params beside modeId.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils

import java.io.Serializable

// Включить/выключить нотификацию в конкретном режиме
class SetHouseModeNotifications(modeId: String, all: Boolean, userIds: List<String>) : IRequestBody {
    override var method: String = "hub.modes.notifications.set"
    override var id: String = RequestUtils.generateId(method)

    var params: Params = Params(modeId, all, userIds)

    data class Params(
            // id режима
            val modeId: String,
            // Флаг для всех пользователей
            val all: Boolean,
            val userIds: List<String>
    ) : Serializable
}
