/*
 * Saves a camera's address, login and RTSP path on the hub by running a camera plugin script with
 * the fixed action "set_info".
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils
import java.io.Serializable

class SaveCameraInfo(
    cameraId: String,
    cameraIp: String,
    cameraUsername: String,
    cameraPassword: String,
    rtspUrlPath: String
) : IRequestBody {
    override var method = "hub.extensions.plugin.run"
    override var id = RequestUtils.generateId(method)
    var params: Params = Params(
        "generic_camera/scripts/camera",
        ScriptParams("set_info", cameraId, cameraIp, cameraUsername, cameraPassword, rtspUrlPath)
    )

    class Params(var script: String, var scriptParams: ScriptParams) : Serializable

    class ScriptParams(
        var action: String,
        var cameraId: String,
        var ip: String,
        var username: String,
        var password: String,
        var rtsp_url_path: String
    ) : Serializable
}
