/*
 * Converts JSON text to and from hub response objects with Moshi. It builds a new Moshi instance
 * on every call and registers a custom adapter only for the two response-body types.
 */
package com.lordemex.data.ezlo.hub.nma.models.response.json_adapter.extensions

import com.squareup.moshi.Moshi
import com.lordemex.data.ezlo.hub.nma.models.pojo.CommonRespBody
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.WsRequestBody
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.RespBodyUiBroadcast
import com.lordemex.data.ezlo.hub.nma.models.response.json_adapter.CommonRespBodyAdapter
import com.lordemex.data.ezlo.hub.nma.models.response.json_adapter.UiBroadcastRespBodyAdapter
import com.lordemex.data.service.mios.ws.atom_device.RgbColor
import org.json.JSONObject

/**
 * The optional request body, null by default, is handed to the adapter's constructor before
 * parsing.
 */
fun String.deserRespCommonBody(requestBody: WsRequestBody? = null): CommonRespBody? =
    Moshi.Builder()
        .add(CommonRespBodyAdapter(requestBody))
        .build()
        .adapter(CommonRespBody::class.java)
        .fromJson(this)

fun String.deserRespUiBroadcastBody(): RespBodyUiBroadcast? = Moshi.Builder()
    .add(UiBroadcastRespBodyAdapter())
    .build()
    .adapter(RespBodyUiBroadcast::class.java)
    .fromJson(this)

/**
 * The text is first parsed by JSONObject, so any text that is not a JSON object throws
 * JSONException before Moshi reads it.
 */
fun String.parseToColor(): RgbColor? =
    Moshi.Builder()
        .build()
        .adapter(RgbColor::class.java)
        .fromJson(JSONObject(this).toString())

fun CommonRespBody.responseBodyToJson() = Moshi.Builder()
    .build()
    .adapter(CommonRespBody::class.java)
    .toJson(this)!!
