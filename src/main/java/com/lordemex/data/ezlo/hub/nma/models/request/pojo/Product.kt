/*
 * Holds five integer fields describing a product, with data-class value equality and copying.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import java.io.Serializable

data class Product(
    val manufacturer: Int,
    val type: Int,
    val id: Int,
    val version: Int,
    val subVersion: Int
) : Serializable
