/*
 * Holds favorite device, item and rule identifiers as string lists, each empty by default.
 */
package com.lordemex.data.ezlo.hub.nma.models.pojo

data class Favorites(
    val devices: List<String> = emptyList(),
    val items: List<String> = emptyList(),
    val rules: List<String> = emptyList()
)
