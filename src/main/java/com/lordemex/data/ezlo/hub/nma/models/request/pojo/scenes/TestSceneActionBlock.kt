/*
 * Builds the hub.scenes.action.block.test request for a single action block; the Then block is
 * nested under params.block, and the request id comes from the method.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes

import com.lordemex.data.ezlo.hub.nma.models.request.pojo.IRequestBody
import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils

import java.io.Serializable

class TestSceneActionBlock(block: Then) : IRequestBody {
    override var method: String = "hub.scenes.action.block.test"
    override var id: String = RequestUtils.generateId(method)

    var params: Block = Block(
        block
    )

    class Block(
        val block: Then
    ) : Serializable
}
