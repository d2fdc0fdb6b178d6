/*
 * Holds one scene trigger block of type "when": fields and blockOptions must be passed (fields may
 * be null), blockType defaults to "when", the rest to null.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes

import com.squareup.moshi.Json
import com.lordemex.data.service.mios.models.Text
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.events.SceneField

@Json(name = "when")
class WhenTrigger(
    val blockId: String? = null,
    val blockType: String? = "when",
    val fields: List<SceneField>?,
    val blockOptions: WhenBlockOption,
    val label: Text? = null,
    val blockName: String? = null
)
