/*
 * Points each request at one of several base URLs by replacing a placeholder prefix in its URL,
 * and moves to the next base URL when a call fails. The chosen index is shared by all calls
 * through this instance. The listener hears the current base URL at construction and after every
 * move.
 */
package com.lordemex.data.service.mios.http.retrofit.interceptors;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;

import java.io.IOException;

/**
 * Interceptor for round robin of baseurls in case of connection fails
 */
public class RoundRobinRetryInterceptor implements Interceptor {
    /**
     * Requests must be built against this base; a URL without it passes through
     * changeRequestEndpoint unchanged.
     */
    public static final String BASEURL_PLACEHOLDER = "https://baseurl_placeholder.com";

    /**
     * Interface for listening when the current interceptor changes the server endpoint
     */
    public interface ServerChangeListener {
        void onCurrentServerChanged(String newBaseUrl);
    }

    private final String[] baseUrls;
    private final ServerChangeListener serverChangeListener;
    private int selectedEndpoint;

    public RoundRobinRetryInterceptor(String[] baseUrls, ServerChangeListener serverChangeListener) {
        this.baseUrls = baseUrls;
        this.serverChangeListener = serverChangeListener;
        notifyServerListener();
    }


    private Request changeRequestEndpoint(Request request, String baseUrl) {
        final HttpUrl url = HttpUrl.parse(request.url().toString().replace(BASEURL_PLACEHOLDER, baseUrl));
        return request.newBuilder().url(url).build();
    }

    private void notifyServerListener() {
        if (serverChangeListener != null && selectedEndpoint < baseUrls.length) {
            serverChangeListener.onCurrentServerChanged(baseUrls[selectedEndpoint]);
        }
    }

    private synchronized void advanceEndpoint() {
        // Wraps around, so with three base URLs index 2 advances to 0.
        selectedEndpoint = (selectedEndpoint + 1) % baseUrls.length;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        final int numberOfEndpoints = baseUrls.length;
        final Request originalRequest = chain.request();
        // Each pass starts from the shared rotating index, so endpoint choice persists across
        // calls; the index is advanced under a lock.
        for (int i = 0; i < numberOfEndpoints; i++) {
            final Request request = changeRequestEndpoint(originalRequest, baseUrls[selectedEndpoint]);
            try {

                timber.log.Timber.v("Web Request: %s", request.url());
                final Response response = chain.proceed(request);
                if (response.isSuccessful() || response.isRedirect()) {
                    return response;
                }
                // A response that is neither successful nor a redirect moves to the next base URL.
                // That single retry is returned whatever its status, and if it throws an
                // IOException, the catch below moves on again.
                advanceEndpoint();
                notifyServerListener();
                response.close();
                return chain.proceed(changeRequestEndpoint(originalRequest, baseUrls[selectedEndpoint]));
            } catch (IOException e) {
                e.printStackTrace();
                timber.log.Timber.e("Connect failed on %s", baseUrls[selectedEndpoint]);
                advanceEndpoint();
                notifyServerListener();
                // Only the attempt on the last endpoint rethrows. With three base URLs, I/O
                // failures at i = 0 and i = 1 continue and the one at i = 2 is thrown.
                if (i + 1 == numberOfEndpoints) {
                    // We actually failed all connections
                    throw e;
                }
            }
        }
        // Reached only with an empty baseUrls array, in which case the request goes out with its
        // placeholder URL.
        return chain.proceed(originalRequest);
    }
}
