/*
 * Builds request ids from the method name, an underscore and a random UUID.
 */
package com.lordemex.data.ezlo.hub.nma.utils

import java.util.UUID

object RequestUtils {
    fun generateId(method: String) =
        "${method}_${UUID.randomUUID()}"
}
