/*
 * Pairs a request body with an RxJava SingleEmitter typed to Any, kept together as one value.
 */
package com.lordemex.data.ezlo.hub.nma.models.request

import com.lordemex.data.ezlo.hub.nma.models.request.pojo.WsRequestBody

import io.reactivex.SingleEmitter

data class NmaRequest(
    val requestBody: WsRequestBody,
    val requestEmitter: SingleEmitter<Any>
)
