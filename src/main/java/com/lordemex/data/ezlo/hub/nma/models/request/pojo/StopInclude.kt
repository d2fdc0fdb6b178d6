/*
 * Request body that stops an include script through hub.extensions.plugin.run, choosing the script
 * path in init from the DeviceProtocol given. It mirrors StartInclude.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils
import com.lordemex.data.models.devices.DeviceProtocol
import java.io.Serializable

class StopInclude(protocol: DeviceProtocol) : IRequestBody {
    override var method: String = "hub.extensions.plugin.run"
    override var id: String = RequestUtils.generateId(method)
    var params: Params

    init {
        // This has the same branching as StartInclude: ZigBee gets
        // HUB:zigbee/scripts/stop_include, and every other protocol gets the zwave .lua path.
        val scriptName = when (protocol) {
            DeviceProtocol.ZigBee -> "HUB:zigbee/scripts/stop_include"
            else -> "zwave/scripts/stop_include.lua"
        }
        // This is the only assignment to params, so it must stay in init.
        params = Params(script = scriptName)
    }

    /*
     *******************************************************************
     * Pojo classes
     *******************************************************************
     */

    class Params(var script: String) : Serializable
}
