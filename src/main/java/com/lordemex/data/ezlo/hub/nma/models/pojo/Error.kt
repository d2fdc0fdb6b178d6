/*
 * Describes a failure as an IResult; defaults give code 0, empty data and a generic message.
 */
package com.lordemex.data.ezlo.hub.nma.models.pojo

data class Error(
    var code: Int = 0,
    var data: String? = "",
    var message: String? = "Something went wrong"
) : IResult
