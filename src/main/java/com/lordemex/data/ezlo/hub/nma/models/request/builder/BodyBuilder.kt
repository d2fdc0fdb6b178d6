/*
 * Turns IRequestBody objects into WsRequestBody values by serializing them to JSON with Moshi. The
 * three inline reified variants differ only in which adapters they register: none, a list adapter
 * for pin codes, or adapters for scene methods and fields. Each call builds a new Moshi instance.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.builder

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.IRequestBody
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.WsRequestBody
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes.HubScenesMethod
import com.lordemex.data.ezlo.hub.nma.models.response.json_adapter.HubScenesFieldAdapter
import com.lordemex.data.ezlo.hub.nma.models.response.json_adapter.HubScenesMethodAdapter
import com.lordemex.data.ezlo.hub.nma.models.response.json_adapter.RestrictionPinCodeAdapter
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.events.SceneField
import com.lordemex.data.service.mios.ws.atom_device.pin_code.RestrictionPinCode

import java.util.List

object BodyBuilder {
    /**
     * T is the static type at the call site, so callers must pass the concrete POJO type for Moshi
     * to resolve its adapter; id and method are read from the object, not from the JSON.
     */
    inline fun <reified T : IRequestBody> buildReqBody(reqBody: T): WsRequestBody {
        return WsRequestBody(
            id = reqBody.id,
            requestBodyString = Moshi.Builder().build().adapter(T::class.java).toJson(reqBody),
            reqMethod = reqBody.method
        )
    }

    inline fun <reified T : IRequestBody> buildReqBodyRestrictions(reqBody: T): WsRequestBody {
        return WsRequestBody(
            id = reqBody.id,
            requestBodyString = Moshi.Builder()
                .add(
                    Types.newParameterizedType(List::class.java, RestrictionPinCode::class.java),
                    RestrictionPinCodeAdapter()
                ).build().adapter(T::class.java).toJson(reqBody),
            reqMethod = reqBody.method
        )
    }

    inline fun <reified T : IRequestBody> buildReqBodyScene(reqBody: T): WsRequestBody {
        return WsRequestBody(
            id = reqBody.id,
            requestBodyString = Moshi.Builder()
                .add(HubScenesMethod::class.java, HubScenesMethodAdapter())
                .add(SceneField::class.java, HubScenesFieldAdapter())
                .build().adapter(T::class.java).toJson(reqBody),
            reqMethod = reqBody.method
        )
    }
}
