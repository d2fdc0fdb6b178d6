/*
 * Builds a request body that runs a hub plugin script to detect a camera's RTSP URL, nesting the
 * action, IP address and credentials inside scriptParams.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils
import java.io.Serializable

class StartCameraRtspUrlDetection(cameraIp: String, cameraUsername: String, cameraPassword: String) : IRequestBody {
    override var method: String = "hub.extensions.plugin.run"
    override var id: String = RequestUtils.generateId(method)
    /**
     * The method is the same generic plugin-run method used for other scripts, so the script path
     * in params picks what actually runs.
     */
    var params: Params = Params(
        "generic_camera/scripts/detect_rtsp",
        ScriptParams("detect", cameraIp, cameraUsername, cameraPassword)
    )

    class Params(
        var script: String,
        var scriptParams: ScriptParams
    ) : Serializable

    class ScriptParams(
        var action: String,
        var ip: String,
        var username: String,
        var password: String
    ) : Serializable
}
