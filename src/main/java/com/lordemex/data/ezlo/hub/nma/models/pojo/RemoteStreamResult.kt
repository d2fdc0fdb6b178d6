/*
 * Wraps stream result data with an error code that may be null.
 */
package com.lordemex.data.ezlo.hub.nma.models.pojo

data class RemoteStreamResult(
    val data: RemoteStreamResultData,
    val error_code: String?
) : IResult
