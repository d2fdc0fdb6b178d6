package com.lordemex.data.service.mios.http.retrofit.interceptors;

import i.c0;
import i.e0;
import i.x;

import java.io.IOException;
import java.net.SocketTimeoutException;

/**
 * Interceptor to reattempt the same request a number of times when it times out
 */
public class TimeoutRetryInterceptor implements x {
    private final int allowedRetryCount;

    public TimeoutRetryInterceptor(int allowedRetryCount) {
        this.allowedRetryCount = allowedRetryCount;
    }

    @Override
    public e0 intercept(a_2 chain) throws IOException {
        final c0 originalRequest = chain.request();
        int retryCount = 0;
        // Only timeouts are retried; other IO errors are rethrown at once. With allowedRetryCount
        // 2 there are up to 3 attempts, and the last is made outside the loop so its failure
        // propagates.
        while (retryCount < allowedRetryCount) {
            try {
                return chain.a(originalRequest);
            } catch (IOException e) {
                if ((e instanceof SocketTimeoutException) && retryCount < allowedRetryCount) {
                    e.printStackTrace();
                    m.a.a_2.c("Connect failed on, now retrying %s", originalRequest.j());
                } else {
                    throw e;
                }

                retryCount++;
            }
        }
        return chain.a(originalRequest);
    }
}
