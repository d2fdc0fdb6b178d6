/*
 * Holds a script's id plus its optional name and code.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes

import com.lordemex.data.ezlo.hub.nma.models.pojo.IResult

data class Script(
    val _id: String,
    val name: String?,
    val code: String?
) : IResult
