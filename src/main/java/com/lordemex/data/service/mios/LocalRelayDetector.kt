/*
 * Checks whether a controller answers on the local network and reports the outcome as a Boolean.
 * It formats the IP into the schema's local HTTP protocol template, builds a short-timeout client
 * for that address, and calls its online check.
 */
package com.lordemex.data.service.mios

import android.text.TextUtils

import com.lordemex.data.service.mios.http.retrofit.MiosLocalController
import com.lordemex.data.service.mios.http.retrofit.MiosRestRetrofitFactory
import com.lordemex.data.service.mios.models.configuration.SchemaProtocols

import kotlin.jvm.JvmStatic

import rx.Observable
import rx.schedulers.Schedulers

object LocalRelayDetector {

    private const val LOCAL_TIMEOUT: Long = 1

    // Returns the IP unchanged when it is null or empty
    private fun getFormattedControllerIP(controllerIP: String?, schemaProtocols: SchemaProtocols): String? {
        var formattedControllerIP = controllerIP
        if (!TextUtils.isEmpty(controllerIP)) {
            // The IP fills the placeholder in localNetworkHttpProtocol, and the result becomes the
            // base URL for the local client.
            formattedControllerIP = String.format(schemaProtocols.localNetworkHttpProtocol, controllerIP)
        }
        return formattedControllerIP
    }

    @JvmStatic
    fun testLANReachable(controllerIP: String?, schemaProtocols: SchemaProtocols): Observable<Boolean> {
        // Any response maps to true and any error maps to false, so subscribers get a result
        // rather than an error. This uses RxJava 1 types and runs the request on the io scheduler.
        return MiosRestRetrofitFactory.Builder()
                .setBaseUrls(getFormattedControllerIP(controllerIP, schemaProtocols))
                .setTimeout(LOCAL_TIMEOUT).build()
                .createService(MiosLocalController::class.java)
                .checkOnline()
                .map { _ -> true }
                .onErrorReturn { false }
                .subscribeOn(Schedulers.io())
    }
}
