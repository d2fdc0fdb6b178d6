/*
 * Builds a request body for a hub reset. Its params are set up as a soft reset with factory
 * defaults off, and both flags stay mutable after construction.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils
import java.io.Serializable

class EzloSoftReset : IRequestBody {
    override var method: String = "hub.reset"
    override var id: String = RequestUtils.generateId(method)

    var params = Params(true, false)

    class Params(
        var softReset: Boolean,
        var resetToFactoryDefaults: Boolean
    ) : Serializable
}
