/*
 * Tells whether a scene action's delay equals the immediate value of zero.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http.scene

fun HttpSceneAction.isImmediate(): Boolean {
    return delay == HttpSceneAction.IMMEDIATE_DELAY
}
