/*
 * Request body that runs generic_camera/scripts/detect_rtsp through hub.extensions.plugin.run with
 * action cancel_detect, which ends an RTSP URL detection.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils
import java.io.Serializable

class StopCameraRtspUrlDetection : IRequestBody {
    override var method: String = "hub.extensions.plugin.run"
    override var id: String = RequestUtils.generateId(method)
    /**
     * This uses the same script path as the detection request, and only the action value differs.
     */
    var params: Params = Params(script = "generic_camera/scripts/detect_rtsp", scriptParams = ScriptParams("cancel_detect"))

    /*
     *******************************************************************
     * Pojo classes
     *******************************************************************
     */

    class Params(var script: String, var scriptParams: ScriptParams) : Serializable

    /**
     * action is mutable and is preset to cancel_detect.
     */
    class ScriptParams(var action: String) : Serializable
}
