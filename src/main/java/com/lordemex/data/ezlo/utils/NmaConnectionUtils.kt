/*
 * Builds the OkHttpClient for these connections. One NmaCertificateTrustManager instance goes into
 * both the SSLContext and the builder, so the socket factory and OkHttp share the same trust
 * decision.
 */
package com.lordemex.data.ezlo.utils

import okhttp3.OkHttpClient
import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext

/**
 * This value serves both as the connect timeout and as the limit on a whole call.
 */
private const val NMA_CONNECTION_TIMEOUT_MS = 15_000L
private const val NMA_REQUEST_TIMEOUT_MS = 60_000L

object NmaConnectionUtils {

    @Throws(KeyManagementException::class, NoSuchAlgorithmException::class)
    fun buildOkHttpClient(localAccessKeyHash: String? = null): OkHttpClient {
        val certificateTrustManager = NmaCertificateTrustManager(localAccessKeyHash)

        val sslContext = SSLContext.getInstance("SSL").apply {
            init(null, arrayOf(certificateTrustManager), SecureRandom())
        }

        // The 15 s call timeout is shorter than the 60 s read and write timeouts, so a slow
        // response is ended first by the call limit.
        return OkHttpClient.Builder()
            .sslSocketFactory(
                sslContext.socketFactory,
                certificateTrustManager
            )
            // A pinned controller key stands for the host name check: the hub is reached by its local address.
            .apply { if (localAccessKeyHash != null) hostnameVerifier { _, _ -> true } }
            .connectTimeout(NMA_CONNECTION_TIMEOUT_MS, TimeUnit.MILLISECONDS)
            .readTimeout(NMA_REQUEST_TIMEOUT_MS, TimeUnit.MILLISECONDS)
            .writeTimeout(NMA_REQUEST_TIMEOUT_MS, TimeUnit.MILLISECONDS)
            .pingInterval(NMA_REQUEST_TIMEOUT_MS, TimeUnit.MILLISECONDS)
            .callTimeout(NMA_CONNECTION_TIMEOUT_MS, TimeUnit.MILLISECONDS)
            .build()
    }
}
