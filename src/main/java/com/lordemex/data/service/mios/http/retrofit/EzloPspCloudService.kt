/*
 * Retrofit calls that POST either subscription metadata or subscription payment data to the same
 * input endpoint. Each sends an access key as a query parameter and leaves the response untyped.
 */
package com.lordemex.data.service.mios.http.retrofit

import com.lordemex.data.service.mios.models.cloud.subscriptions.SubscriptionMetadataRequest
import com.lordemex.data.service.mios.models.cloud.subscriptions.SubscriptionPaymentRequest

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Shared by both methods, so the query parameter name is the same for each.
 */
private const val ACCESS_KEY_PARAM = "access_key"

interface EzloPspCloudService {
    @POST(value = "api/google-driver/input")
    fun updateSubscriptionMetadata(@Body request: SubscriptionMetadataRequest, @Query(value = ACCESS_KEY_PARAM) accessKey: String): Observable<Any>

    @POST(value = "api/google-driver/input")
    fun updateSubscriptionPayment(@Body request: SubscriptionPaymentRequest, @Query(value = ACCESS_KEY_PARAM) accessKey: String): Observable<Any>
}
