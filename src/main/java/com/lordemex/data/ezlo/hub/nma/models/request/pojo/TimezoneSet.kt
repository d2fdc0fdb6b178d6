/*
 * Builds a blocking request that sets a controller's timezone and includes a local time captured
 * at construction.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils
import com.lordemex.data.ezlo.hub.nma.utils.TimeUtils
import java.io.Serializable

data class TimezoneSet(
    val timezone: String,
    val controller_id: String
) : IBlockingRequestBody {
    override var method = "nma.timezones.set"
    override var id = RequestUtils.generateId(method)
    /**
     * TimeUtils.getBleSyncDate() runs once when the object is built, so localtime stays fixed
     * however late the request is sent.
     */
    val params = Params(
        timezone,
        controller_id,
        TimeUtils.getBleSyncDate(),
    )

    data class Params(
        val timezone: String,
        val controller_id: String,
        val localtime: String,
    ) : Serializable
}
