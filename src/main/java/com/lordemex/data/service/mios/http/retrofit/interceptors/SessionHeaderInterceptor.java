package com.lordemex.data.service.mios.http.retrofit.interceptors;

import com.lordemex.data.service.mios.http.retrofit.ResponseUtils;

import i.c0;
import i.e0;
import i.x;

import j.e_2;

import java.io.IOException;

/**
 * Base session header interceptor
 */
public class SessionHeaderInterceptor implements x {

    private static final String RENEW_SESSION_ERROR_BASE = "Could not renew session token. Server response code was";
    private static final String RENEW_SESSION_UNREACHABLE_ENDPOINT_ERROR = "Could not renew session token. Unreachable endpoint";
    private static final String RENEW_SESSION_ERROR = RENEW_SESSION_ERROR_BASE + " %s";
    /**
     * Requests whose body contains this marker skip session handling entirely.
     */
    private static final String IGNORED_REQUEST_SESSION_KEY = "controller_unassigned_connectivity_check";

    private final SessionStartHeaders sessionStartHeaders;

    public SessionHeaderInterceptor(SessionStartHeaders sessionStartHeaders) {
        this.sessionStartHeaders = sessionStartHeaders;
    }

    public static boolean isRenewSessionError(String errorMessage) {
        return errorMessage != null && errorMessage.contains(RENEW_SESSION_ERROR_BASE);
    }

    public static boolean isEndpointUnreachableError(String errorMessage) {
        return errorMessage != null && errorMessage.contains(RENEW_SESSION_UNREACHABLE_ENDPOINT_ERROR);
    }

    @Override
    public e0 intercept(a_2 chain) throws IOException {
        final c0 originalRequest = chain.request();
        final String host = originalRequest.j().i();

        e_2 bodyBuffer = new e_2();
        if (originalRequest.a() != null) {
            // The body is copied into a buffer only to look for the marker; the original request
            // is sent unchanged.
            originalRequest.a().writeTo(bodyBuffer);
        }
        String body = bodyBuffer.toString();

        boolean isSessionKeyRequired = sessionStartHeaders.isSessionRequiredForHost(host);
        m.a.a_2.a("isSessionKeyRequired: %s", isSessionKeyRequired && !body.contains(IGNORED_REQUEST_SESSION_KEY));
        if (!isSessionKeyRequired || body.contains(IGNORED_REQUEST_SESSION_KEY)) {
            // If this request does not require a session key, simply proceed and return the response
            return chain.a(originalRequest);
        }


        if (sessionStartHeaders.shouldRenewSessionForHost(host)) {
            // -1 stands for "no server response yet" in the renewal error message.
            return makeCallWithRenewal(chain, -1);
        }

        c0 newRequest = sessionStartHeaders.getRequestWithHeaders(chain);
        final e0 response = chain.a(newRequest);
        if (ResponseUtils.isStatusUnauthorized(response.f())) {
            //Invalidating session, renew session and retry
            response.close();
            // Only one renewal and retry is made; a second 401 is returned to the caller.
            return makeCallWithRenewal(chain, response.f());
        }
        return response;
    }

    private e0 makeCallWithRenewal(a_2 chain, int responseCode) throws IOException {
        m.a.a_2.a("Renewing token for %s", chain.request().j().i());
        final Boolean sessionRenewed = sessionStartHeaders.refreshSession(chain, true);
        if (sessionRenewed == null) {
            // Callers match these messages with isEndpointUnreachableError and
            // isRenewSessionError, so the texts must stay stable.
            throw new IOException(RENEW_SESSION_UNREACHABLE_ENDPOINT_ERROR);
        } else if (!sessionRenewed) {
            throw new IOException(String.format(RENEW_SESSION_ERROR, responseCode));
        }

        // Headers are built again so the newly stored session key is used.
        return chain.a(sessionStartHeaders.getRequestWithHeaders(chain));
    }

    /**
     * Supplies the session headers and session renewal used by the interceptor
     */
    public interface SessionStartHeaders {
        c0 getRequestWithHeaders(a_2 chain);

        Boolean refreshSession(a_2 chain, boolean expectSuccess);

        boolean shouldRenewSessionForHost(String host);

        boolean isSessionRequiredForHost(String host);
    }
}
