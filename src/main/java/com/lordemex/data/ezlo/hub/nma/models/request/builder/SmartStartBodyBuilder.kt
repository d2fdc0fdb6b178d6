/*
 * Builds provisioning-list request bodies for add, list, remove and update. Each function except
 * the list one takes the matching POJO's nested Params type, so callers assemble the arguments
 * first. All four serialize through BodyBuilder.buildReqBody with default Moshi settings.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.builder

import com.lordemex.data.ezlo.hub.nma.models.request.pojo.AddProvisioning
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.ListProvisioning
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.RemoveProvisioning
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.UpdateProvisioning
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.WsRequestBody

internal object SmartStartBodyBuilder {
    fun addProvisioning(params: AddProvisioning.Params): WsRequestBody =
        BodyBuilder.buildReqBody(AddProvisioning(params))

    /**
     * Listing needs no parameters, so a bare ListProvisioning is serialized.
     */
    fun listProvisioning(): WsRequestBody = BodyBuilder.buildReqBody(ListProvisioning())

    fun removeProvisioning(params: RemoveProvisioning.Params): WsRequestBody =
        BodyBuilder.buildReqBody(RemoveProvisioning(params = params))

    fun updateProvisioning(params: UpdateProvisioning.Params): WsRequestBody =
        BodyBuilder.buildReqBody(UpdateProvisioning(params = params))
}
