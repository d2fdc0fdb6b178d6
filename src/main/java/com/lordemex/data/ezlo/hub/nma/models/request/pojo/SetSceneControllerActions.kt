/*
 * Builds the request body that sets the button actions of a scene controller item.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils
import com.lordemex.data.service.mios.ws.scene_controller_item.SceneControllerItemAction
import java.io.Serializable

class SetSceneControllerActions(actionsList: List<SceneControllerItemAction>, itemId: String) : IRequestBody {
    override var method: String = "hub.scenes.buttons.actions.set"
    override var id: String = RequestUtils.generateId(method)
    /**
     * The constructor takes the actions first and the item id second, but Params stores them in
     * the reverse order.
     */
    var params: Params = Params(itemId, actionsList)

    data class Params(
        var itemId: String,
        var actions: List<SceneControllerItemAction>
    ) : Serializable
}
