/*
 * Builds a request that switches a named hub feature on or off.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils

import java.io.Serializable

class SetFeatureStatus(feature: String, status: Boolean) : IRequestBody {
    override var method: String = "hub.feature.status.set"
    override var id: String = RequestUtils.generateId(method)
    /**
     * The boolean becomes the status string of Feature_Status.ON when true and of
     * Feature_Status.OFF when false.
     */
    var params: Params = if (status) {
        Params(feature, Feature_Status.ON.status)
    } else {
        Params(feature, Feature_Status.OFF.status)
    }

    class Params(var feature: String, var status: String) : Serializable
}
