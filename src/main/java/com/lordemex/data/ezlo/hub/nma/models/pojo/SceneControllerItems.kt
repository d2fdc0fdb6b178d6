/*
 * Wraps a list of scene controller items; the list itself cannot be null.
 */
package com.lordemex.data.ezlo.hub.nma.models.pojo

import com.lordemex.data.service.mios.ws.scene_controller_item.SceneControllerItem

data class SceneControllerItems(
    var items: List<SceneControllerItem>
)
