/*
 * Lists software update actions; the list defaults to empty and is never null.
 */
package com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo

import com.lordemex.data.ezlo.hub.nma.models.pojo.IResult

data class SoftwareActions(
    var actions: List<SoftwareUpdateAction> = listOf()
) : IResult
