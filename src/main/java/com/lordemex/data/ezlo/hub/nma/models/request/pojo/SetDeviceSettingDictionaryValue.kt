/*
 * Builds a request body that sets one key of a device's dictionary setting; the constructor
 * arguments pass unchanged into params, with settingId sent as _id.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils

import java.io.Serializable

// Поля, которые мы передаем, как параметр.
class SetDeviceSettingDictionaryValue(settingId: String, key: String, value: Value?) : IRequestBody {
    override var method: String = "hub.device.setting.dictionary.value.set"
    /**
     * Must stay below method, because this initializer reads method and property initializers run
     * in declaration order.
     */
    override var id: String = RequestUtils.generateId(method)

    var params = Params(settingId, key, value)

    data class Params(val _id: String,
                      val key: String,
                      // инфа по параметру
                      val value: Value?
    ) : Serializable

    data class Value(val number: Int, val name: String, val description: String, val size: Int, val value: Int, val format: String)
}
