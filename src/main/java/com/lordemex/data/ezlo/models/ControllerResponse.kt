/*
 * Reply model whose only content is its id string.
 */
package com.lordemex.data.ezlo.models

data class ControllerResponse(
        val id: String
)
