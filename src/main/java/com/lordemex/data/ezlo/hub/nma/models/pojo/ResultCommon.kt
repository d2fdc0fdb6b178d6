/*
 * Holds general result fields; strings default to empty, while user and count default to null.
 */
package com.lordemex.data.ezlo.hub.nma.models.pojo

data class ResultCommon(
    var text: String = "",
    var user: User? = null,
    var token: String = "",
    var count: Int? = null,
    var method: String = "",
    var temperatureUnits: String = ""
): IResult
