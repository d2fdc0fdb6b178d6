package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils

import java.io.Serializable

/**
 * Изменение свойства Show
 *
 * Параметры:
 *
 * deviceId: String - идентификатор девайса
 *
 * itemId: String - идентификатор свойства показа
 */
class SetItemShow(deviceId: String, itemId: String) : IRequestBody {
    /**
     * This method name is a plain word and does not take the dotted hub prefix that the other
     * requests use.
     */
    override var method: String = "setItemShow"
    override var id: String = RequestUtils.generateId(method)

    var params: Params = Params(deviceId, itemId)

    data class Params(
            val deviceId: String,
            val itemId: String
    ): Serializable
}
