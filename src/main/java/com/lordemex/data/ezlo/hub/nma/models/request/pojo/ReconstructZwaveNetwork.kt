/*
 * Builds a plugin-run request whose params start out naming one fixed script path, so the
 * constructor takes no arguments.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils

import java.io.Serializable

/**
 * Reconstruct network into the path : HUB -> zwave -> scripts -> reconstruct_network
 */
class ReconstructZwaveNetwork : IRequestBody {
    override var method: String = "hub.extensions.plugin.run"
    override var id: String = RequestUtils.generateId(method)
    var params = Params("HUB:zwave/scripts/reconstruct_network")

    /**
     * script is a var, so the path can be changed after the request is built.
     */
    class Params(var script: String) : Serializable
}
