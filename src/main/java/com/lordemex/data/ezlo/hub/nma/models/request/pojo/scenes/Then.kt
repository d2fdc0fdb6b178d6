/*
 * Describes one scene action: its type, options, field values and an optional delay.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes

import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.events.SceneField

data class Then(
    val blockOptions: BlockOptions,
    val blockType: String,
    val fields: List<SceneField>,
    val delay: Delay?
)
