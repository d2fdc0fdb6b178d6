package com.lordemex.data.service.mios.http.retrofit.authenticators

import i.e0
import i.x

class DigestInterceptor : x {
    override fun intercept(chain: x.a): e0 {
        val request = chain.request()
        val response = chain.a(request)

        // Only a 401 triggers a retry; other failures are returned as they are.
        if (!response.m()) {
            if (response.f() == DigestAuthenticationUtils.ERROR_AUTHENTICATE_CODE) {
                // Credentials are read from request headers named username and password; when
                // absent, empty strings are hashed.
                val username = request.d(DigestAuthenticationUtils.TAG_USERNAME) ?: ""
                val password = request.d(DigestAuthenticationUtils.TAG_PASSWORD) ?: ""

                val authenticationHeader = DigestAuthenticationUtils.buildDigestAuthorizationHeader(
                    username = username,
                    password = password,
                    encodedPath = response.w().j().d(),
                    requestMethod = response.w().g(),
                    responseHeaders = response.k()
                )

                return if (authenticationHeader.isNotEmpty()) {
                    // The original request is rebuilt with the Authorization header and retried
                    // once; that second response is returned whatever its status.
                    val authenticatedRequest = response.w().h()
                        .c(DigestAuthenticationUtils.TAG_AUTHORIZATION, authenticationHeader)
                        .a()
                    chain.a(authenticatedRequest)
                } else {
                    response
                }
            }
        }
        return response
    }
}
