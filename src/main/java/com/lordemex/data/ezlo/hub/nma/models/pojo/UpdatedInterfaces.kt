/*
 * Wraps a list of UpdatedInterface entries, which is empty when none are given.
 */
package com.lordemex.data.ezlo.hub.nma.models.pojo

data class UpdatedInterfaces(
    val interfaces: List<UpdatedInterface> = emptyList()
)
