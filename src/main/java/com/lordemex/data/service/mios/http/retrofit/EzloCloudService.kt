/*
 * Declares a single Retrofit GET that exchanges a legacy session for a cloud token, parsed as
 * CloudOperations.Token.
 */
package com.lordemex.data.service.mios.http.retrofit

import com.lordemex.data.service.mios.http.CloudOperations

import io.reactivex.Observable

import retrofit2.http.GET

/**
 * Retrofit operations of the Ezlo cloud.
 */
interface EzloCloudService {
    @GET("mca-router/token/exchange/legacy-to-cloud/")
    fun getJWTToken(): Observable<CloudOperations.Token>
}
