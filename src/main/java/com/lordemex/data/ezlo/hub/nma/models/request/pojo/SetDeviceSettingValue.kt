package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils

import java.io.Serializable

// Изменение свойства его значения
class SetDeviceSettingValue(settingId: String, value: Any?) : IRequestBody {
    override var method: String = "hub.device.setting.value.set"
    override var id: String = RequestUtils.generateId(method)

    var params = Params(settingId, value)

    /**
     * Params take Any?, so the caller decides the value's type, and null is accepted as well.
     */
    data class Params(
            val _id: String,// id настройки, которую мы редактируем
            val value: Any?// новое значение
    ) : Serializable
}
