/*
 * OkHttp interceptor that sends each request without its password header. On a 401 it retries once
 * with a Digest Authorization header, which DigestAuthenticationUtils computes from the challenge
 * and from the username and password request headers.
 */
package com.lordemex.data.service.mios.http.retrofit.authenticators

import okhttp3.Response
import okhttp3.Interceptor

class DigestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(
            request.newBuilder().removeHeader(DigestAuthenticationUtils.TAG_PASSWORD).build()
        )

        if (!response.isSuccessful) {
            if (response.code == DigestAuthenticationUtils.ERROR_AUTHENTICATE_CODE) {
                // The credentials are read from the original request, which still holds the
                // password header. A missing header becomes an empty string.
                val username = request.header(DigestAuthenticationUtils.TAG_USERNAME) ?: ""
                val password = request.header(DigestAuthenticationUtils.TAG_PASSWORD) ?: ""

                val authenticationHeader = DigestAuthenticationUtils.buildDigestAuthorizationHeader(
                    username = username,
                    password = password,
                    encodedPath = response.request.url.encodedPath,
                    requestMethod = response.request.method,
                    responseHeaders = response.headers
                )

                return if (authenticationHeader.isNotEmpty()) {
                    // Built from the request that was actually sent, so the retry also carries no
                    // password header.
                    val authenticatedRequest = response.request.newBuilder()
                        .header(DigestAuthenticationUtils.TAG_AUTHORIZATION, authenticationHeader)
                        .build()
                    // The 401 response is closed before the retry to release it. The retried
                    // response is returned whatever its status.
                    response.close()
                    chain.proceed(authenticatedRequest)
                } else {
                    response
                }
            }
        }
        return response
    }
}
