package com.lordemex.data.service.mios.http.retrofit.interceptors;

import i.c0;
import i.e0;
import i.w;
import i.x;

import java.io.IOException;

/**
 * Interceptor for round robin of baseurls in case of connection fails
 */
public class RoundRobinRetryInterceptor implements x {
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


    private c0 changeRequestEndpoint(c0 request, String baseUrl) {
        // Requests are built against the placeholder host, and the chosen base URL is substituted
        // into the full URL text here.
        final w url = w.m(request.j().toString().replace(BASEURL_PLACEHOLDER, baseUrl));
        return request.h().i(url).a();
    }

    private void notifyServerListener() {
        // The bounds check keeps an empty baseUrls array from failing in the constructor.
        if (serverChangeListener != null && selectedEndpoint < baseUrls.length) {
            serverChangeListener.onCurrentServerChanged(baseUrls[selectedEndpoint]);
        }
    }

    @Override
    public e0 intercept(a_2 chain) throws IOException {
        final int numberOfEndpoints = baseUrls.length;
        final c0 originalRequest = chain.request();
        // Each pass starts from the shared rotating index, so endpoint choice persists across
        // calls; the index is not synchronized.
        for (int i = 0; i < numberOfEndpoints; i++) {
            final c0 request = changeRequestEndpoint(originalRequest, baseUrls[selectedEndpoint]);
            try {

                m.a.a_2.f("Web Request: %s", request.j());
                final e0 response = chain.a(request);
                // Success or a redirect is returned as is; any other status switches to the next
                // endpoint and tries it just once, without looping further.
                if (response.m() || response.l()) {
                    return response;
                }
                selectedEndpoint++;
                if (selectedEndpoint == baseUrls.length) {
                    selectedEndpoint = 0;
                }
                notifyServerListener();
                // The rejected response is closed before the next call so its connection is
                // released.
                response.close();
                return chain.a(changeRequestEndpoint(originalRequest, baseUrls[selectedEndpoint]));
            } catch (IOException e) {
                e.printStackTrace();
                m.a.a_2.c("Connect failed on %s", baseUrls[selectedEndpoint]);
                selectedEndpoint++;
                if (selectedEndpoint == baseUrls.length) {
                    selectedEndpoint = 0;
                }
                notifyServerListener();
                // Connection errors move on to the next endpoint and are rethrown only after every
                // endpoint has failed.
                if (i + 1 == numberOfEndpoints) {
                    // We actually failed all connections
                    throw e;
                }
            }
        }
        // This is reached only when baseUrls is empty, and then the request is sent with its
        // placeholder URL.
        return chain.a(originalRequest);
    }
}
