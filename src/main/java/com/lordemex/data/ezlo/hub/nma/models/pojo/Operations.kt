/*
 * Wraps a single adding string and has no behaviour of its own.
 */
package com.lordemex.data.ezlo.hub.nma.models.pojo

data class Operations(
    val adding: String
)
