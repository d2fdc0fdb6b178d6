/*
 * Wraps the list of scene controller items delivered in one broadcast.
 */
package com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo

import com.lordemex.data.service.mios.ws.scene_controller_item.SceneControllerItem

data class SceneControllerActionsChanged(
    val items: List<SceneControllerItem>
)
