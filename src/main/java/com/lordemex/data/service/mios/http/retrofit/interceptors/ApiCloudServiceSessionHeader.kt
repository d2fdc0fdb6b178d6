package com.lordemex.data.service.mios.http.retrofit.interceptors

import com.lordemex.data.service.mios.http.CloudOperations
import com.lordemex.data.service.mios.http.CloudOperationsHandler
import com.lordemex.data.service.mios.models.configuration.Configuration

import g.a.h0.o
import g.a.p

import i.c0
import i.x

class ApiCloudServiceSessionHeader(configuration: Configuration) : DefaultSessionStartHeader() {

    private var cloudOperations: CloudOperations = CloudOperationsHandler(configuration)

    private fun addSessionHeader(host: String, requestBuilder: c0.a) : c0.a {
        var requestBuilderWithHeader = requestBuilder

        // Bearer header is added only for hosts that pass the check and already have a stored
        // session; otherwise the request goes out unchanged.
        if (shouldAddSessionHeaderForHost(host)) {
            val sessionValue = getSessionForHost(host)
            if (sessionValue != null) {
                requestBuilderWithHeader = requestBuilderWithHeader.c("Authorization", "Bearer $sessionValue")
            }
        }
        return requestBuilderWithHeader
    }

    override fun getRequestWithHeaders(chain: x.a): c0 {
        val request = chain.request()

        return addSessionHeader(host = request.j().i(),
            requestBuilder = request.h()).a()
    }

    override fun refreshSession(chain: x.a, update: Boolean): Boolean {
        // Blocks the calling thread until the token call finishes, storing the token under the
        // current request host.
        return executeCloudOperation { it.getJWTToken() }
            .map { sessionKeys[chain.request().j().i()] = it.token; true }
            .doOnError { error -> error?.printStackTrace() }
            .onErrorReturn { false }
            .blockingFirst()
    }

    fun <T> executeCloudOperation(operation: o<CloudOperations, p<T>>): p<T> =
        callObservableInterface(operation, cloudOperations)

    private fun <T, I> callObservableInterface(operation: o<I, p<T>>, interfaceImplementation: I?): p<T> =
        if (interfaceImplementation == null) {
            // A missing implementation surfaces as an error emission instead of a null
            // dereference.
            p.error(Throwable())
        } else {
            operation.apply(interfaceImplementation)
        }
}
