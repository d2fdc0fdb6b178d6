/*
 * Serializable value holding three integers: generic, specific and icon.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import java.io.Serializable

data class Type(
    val generic: Int,
    val specific: Int,
    val icon: Int,
) : Serializable
