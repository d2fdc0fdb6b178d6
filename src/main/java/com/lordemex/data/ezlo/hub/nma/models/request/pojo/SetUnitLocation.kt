/*
 * Builds the request body that sets the hub's coordinates from a latitude and longitude pair,
 * which pass into params with no range check.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils
import java.io.Serializable

class SetUnitLocation(latitude: Double, longitude: Double) : IRequestBody {
    override var method: String = "hub.coordinates.set"
    override var id: String = RequestUtils.generateId(method)
    var params: Params = Params(latitude, longitude)

    class Params(
        var latitude: Double,
        var longitude: Double
    ) : Serializable
}
