/*
 * Decides for each request whether a session is needed and, if so, sends it with headers from the
 * supplied SessionStartHeaders. A missing session is renewed before sending, and a 401 reply
 * triggers one renewal and one retry. Failed renewals surface as IOExceptions whose messages
 * callers can recognise with the two static checks.
 */
package com.lordemex.data.service.mios.http.retrofit.interceptors;

import com.lordemex.data.service.mios.http.retrofit.ResponseUtils;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

import okio.Buffer;

import java.io.IOException;

/**
 * Base session header interceptor
 */
public class SessionHeaderInterceptor implements Interceptor {

    private static final String RENEW_SESSION_ERROR_BASE = "Could not renew session token. Server response code was";
    private static final String RENEW_SESSION_UNREACHABLE_ENDPOINT_ERROR = "Could not renew session token. Unreachable endpoint";
    private static final String RENEW_SESSION_ERROR = RENEW_SESSION_ERROR_BASE + " %s";
    private static final String IGNORED_REQUEST_SESSION_KEY = "controller_unassigned_connectivity_check";

    private final SessionStartHeaders sessionStartHeaders;

    public SessionHeaderInterceptor(SessionStartHeaders sessionStartHeaders) {
        this.sessionStartHeaders = sessionStartHeaders;
    }

    public static boolean isRenewSessionError(String errorMessage) {
        // Matches on the base text, so any message built from RENEW_SESSION_ERROR counts, whatever
        // code it carries.
        return errorMessage != null && errorMessage.contains(RENEW_SESSION_ERROR_BASE);
    }

    public static boolean isEndpointUnreachableError(String errorMessage) {
        return errorMessage != null && errorMessage.contains(RENEW_SESSION_UNREACHABLE_ENDPOINT_ERROR);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        final Request originalRequest = chain.request();
        final String host = originalRequest.url().host();

        // The body is copied into a buffer only to look for the marker string; with no body the
        // text is empty and the marker test fails.
        Buffer bodyBuffer = new Buffer();
        if (originalRequest.body() != null) {
            originalRequest.body().writeTo(bodyBuffer);
        }
        String body = bodyBuffer.readUtf8();

        boolean isSessionKeyRequired = sessionStartHeaders.isSessionRequiredForHost(host);
        timber.log.Timber.d("isSessionKeyRequired: %s", isSessionKeyRequired && !body.contains(IGNORED_REQUEST_SESSION_KEY));
        if (!isSessionKeyRequired || body.contains(IGNORED_REQUEST_SESSION_KEY)) {
            // If this request does not require a session key, simply proceed and return the response
            return chain.proceed(originalRequest);
        }


        if (sessionStartHeaders.shouldRenewSessionForHost(host)) {
            // -1 is the code reported if this up-front renewal fails, because no server reply
            // exists yet.
            return makeCallWithRenewal(chain, -1);
        }

        Request newRequest = sessionStartHeaders.getRequestWithHeaders(chain);
        final Response response = chain.proceed(newRequest);
        if (ResponseUtils.isStatusUnauthorized(response.code())) {
            //Invalidating session, renew session and retry
            response.close();
            return makeCallWithRenewal(chain, response.code());
        }
        return response;
    }

    private Response makeCallWithRenewal(Chain chain, int responseCode) throws IOException {
        // A null from refreshSession means the token endpoint could not be reached, and false
        // means it answered without success; both abort with an IOException. On success the
        // headers are rebuilt with the new session and the request is sent once, so a second 401
        // is returned to the caller as it is.
        timber.log.Timber.d("Renewing token for %s", chain.request().url().host());
        final Boolean sessionRenewed = sessionStartHeaders.refreshSession(chain, true);
        if (sessionRenewed == null) {
            throw new IOException(RENEW_SESSION_UNREACHABLE_ENDPOINT_ERROR);
        } else if (!sessionRenewed) {
            throw new IOException(String.format(RENEW_SESSION_ERROR, responseCode));
        }

        return chain.proceed(sessionStartHeaders.getRequestWithHeaders(chain));
    }

    /**
     * Supplies the session headers and session renewal used by the interceptor
     */
    public interface SessionStartHeaders {
        Request getRequestWithHeaders(Chain chain);

        /**
         * Returns null when the token endpoint is unreachable, and otherwise whether renewal
         * succeeded.
         */
        Boolean refreshSession(Chain chain, boolean expectSuccess);

        boolean shouldRenewSessionForHost(String host);

        boolean isSessionRequiredForHost(String host);
    }
}
