/*
 * Asks the hub for scene blocks of type "when" that involve one device.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils
import java.io.Serializable

class SceneBlocks(deviceId: String) : IRequestBody {
    override var method = "hub.scenes.blocks.list"
    override var id = RequestUtils.generateId(method)
    var params: Params = Params(deviceId)

    class Params(deviceId: String) : Serializable {
        val blockType = "when"

        // Wraps the single id in a list, so each request covers exactly one device.
        val devices = listOf(deviceId)
    }
}
