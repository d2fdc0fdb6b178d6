/*
 * Sends requests to the cloud API by GET or POST, or fetches a camera stream preview. Each method
 * parses its result into the type named by a Jackson TypeReference.
 */
package com.lordemex.data.service.mios.http

import com.fasterxml.jackson.core.type.TypeReference
import com.lordemex.data.service.mios.models.cloud.common.CloudRequest

import io.reactivex.Observable

interface ApiCloudOperation {

    fun <R> getApiCloudService(request: CloudRequest<Any>, resultType: TypeReference<R>): Observable<R>

    fun <R> postApiCloudService(request: CloudRequest<Any>, resultType: TypeReference<R>): Observable<R>

    fun <R> getCloudCameraPreview(streamId: String, resultType: TypeReference<R>): Observable<R>
}
