/*
 * Builds a request body that resets one device setting, passing the setting's id to the hub as
 * params._id.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils
import java.io.Serializable

class ResetSetting(settingId: String) : IRequestBody {
    override var method = "hub.device.setting.reset"
    override var id = RequestUtils.generateId(method)
    var params: Params = Params(settingId)

    data class Params(val _id: String) : Serializable
}
