/*
 * Holds an optional Battery that defaults to null, and implements IResult so it can be used
 * wherever an IResult is expected.
 */
package com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo

import com.lordemex.data.ezlo.hub.nma.models.pojo.Battery
import com.lordemex.data.ezlo.hub.nma.models.pojo.IResult

data class HubInfoChanged(
    var battery: Battery? = null
) : IResult
