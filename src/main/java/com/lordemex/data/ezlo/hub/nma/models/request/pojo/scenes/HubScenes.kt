/*
 * Wraps a list of hub scenes as an IResult response payload.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes

import com.lordemex.data.ezlo.hub.nma.models.pojo.IResult

data class HubScenes(val scenes: List<HubScene>) : IResult
