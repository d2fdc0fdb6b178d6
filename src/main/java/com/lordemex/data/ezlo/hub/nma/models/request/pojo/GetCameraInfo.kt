/*
 * Builds a request body that runs a hub plugin script to fetch camera info for one device. The
 * constructor puts the get_info action and the device id into ScriptParams, then wraps that in
 * Params together with the camera script path.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils
import java.io.Serializable

class GetCameraInfo : IRequestBody {

    var params: Params
    override var method: String = "hub.extensions.plugin.run"
    override var id: String = RequestUtils.generateId(method)

    class Params : Serializable {
        var script: String
        val scriptParams: ScriptParams

        constructor(script: String, scriptParams: ScriptParams) {
            this.script = script
            this.scriptParams = scriptParams
        }
    }

    class ScriptParams : Serializable {
        var action: String
        var device_id: String

        constructor(action: String, device_id: String) {
            this.action = action
            this.device_id = device_id
        }
    }

    constructor(deviceId: String) : super() {
        // The device id goes into ScriptParams, not Params, so in the payload it sits under
        // params.scriptParams.device_id, next to the action.
        val scriptParams = ScriptParams("get_info", deviceId)
        val scriptPath = "generic_camera/scripts/camera"
        params = Params(scriptPath, scriptParams)
    }
}
