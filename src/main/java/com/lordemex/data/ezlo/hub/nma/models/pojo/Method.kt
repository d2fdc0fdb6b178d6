/*
 * Plain value holder for four strings describing a method entry.
 */
package com.lordemex.data.ezlo.hub.nma.models.pojo

data class Method(
    val description: String,
    val label: String,
    val method: String,
    val type: String
)
