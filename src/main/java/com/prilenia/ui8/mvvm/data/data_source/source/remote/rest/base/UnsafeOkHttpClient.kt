/*
 * Builds an OkHttpClient whose TLS layer uses a trust manager with empty check methods and a
 * hostname verifier that always returns true. All three timeouts take one millisecond value from
 * ConnectionTimeout.TIMEOUT_CONNECT_TO_ATOM.
 */
package com.prilenia.ui8.mvvm.data.data_source.source.remote.rest.base

import com.prilenia.ui8.dashboard.actions.ConnectionTimeout
import okhttp3.OkHttpClient
import java.security.SecureRandom
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager

object UnsafeOkHttpClient {
    /**
     * The getter has no backing field, so every read runs the whole block and returns a new
     * client. Any exception from the SSLContext setup is rethrown wrapped in a RuntimeException.
     */
    val unsafeOkHttpClient: OkHttpClient
        get() {
            try {
                // Accepts every certificate chain without checking it
                val trustAllCerts = arrayOf<TrustManager>(object : X509TrustManager {

                    override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {

                    }

                    override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {

                    }

                    override fun getAcceptedIssuers(): Array<X509Certificate> {
                        return arrayOf()
                    }
                })

                val sslContext = SSLContext.getInstance("SSL")
                sslContext.init(null, trustAllCerts, SecureRandom())
                val trustAllSslSocketFactory = sslContext.socketFactory

                val builder = OkHttpClient.Builder()
                // OkHttp takes the same trust manager that backs the socket factory. Index 0 is
                // the array's only element.
                builder.sslSocketFactory(trustAllSslSocketFactory, trustAllCerts[0] as X509TrustManager)
                builder.hostnameVerifier { hostname, session -> true }

                // The value is read once and applied to connect, write and read, so changing it
                // changes all three together.
                val getAccessToken = ConnectionTimeout.TIMEOUT_CONNECT_TO_ATOM

                builder.connectTimeout(getAccessToken.getTimeoutMillis(), TimeUnit.MILLISECONDS)
                builder.writeTimeout(getAccessToken.getTimeoutMillis(), TimeUnit.MILLISECONDS)
                builder.readTimeout(getAccessToken.getTimeoutMillis(), TimeUnit.MILLISECONDS)

                return builder.build()
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
        }
}
