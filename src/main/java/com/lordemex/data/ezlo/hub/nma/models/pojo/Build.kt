/*
 * Required time, builder, branch and commit strings, returned as an IResult.
 */
package com.lordemex.data.ezlo.hub.nma.models.pojo

data class Build(
    val time: String,
    val builder: String,
    val branch: String,
    val commit: String
) : IResult
