/*
 * Builds a request that runs the generic camera plugin's connection-test script, nesting the
 * camera's address, credentials and RTSP path under that script's path.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils
import java.io.Serializable

class TestCameraConnection(
    cameraIp: String, cameraUsername: String, cameraPassword: String, rtspUrlPath: String
) : IRequestBody {
    override var method = "hub.extensions.plugin.run"
    override var id = RequestUtils.generateId(method)
    /**
     * The script path is fixed, and the four constructor arguments pass unchanged into
     * ScriptParams in the same order.
     */
    var params = Params(
        "generic_camera/scripts/test_connection",
        ScriptParams(cameraIp, cameraUsername, cameraPassword, rtspUrlPath)
    )

    class Params(var script: String, var scriptParams: ScriptParams) : Serializable
    class ScriptParams(
        var ip: String, var username: String, var password: String, var rtsp_url_path: String
    ) : Serializable
}
