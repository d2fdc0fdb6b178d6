/*
 * Repeats a request that fails with a socket timeout, up to allowedRetryCount times, and then
 * makes one last attempt whose exception reaches the caller. Other I/O errors are rethrown at
 * once.
 */
package com.lordemex.data.service.mios.http.retrofit.interceptors;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

import java.io.IOException;
import java.net.SocketTimeoutException;

/**
 * Interceptor to reattempt the same request a number of times when it times out
 */
public class TimeoutRetryInterceptor implements Interceptor {
    private final int allowedRetryCount;

    public TimeoutRetryInterceptor(int allowedRetryCount) {
        this.allowedRetryCount = allowedRetryCount;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        final Request originalRequest = chain.request();
        int retryCount = 0;
        while (retryCount < allowedRetryCount) {
            try {
                return chain.proceed(originalRequest);
            } catch (IOException e) {
                if ((e instanceof SocketTimeoutException) && retryCount < allowedRetryCount) {
                    e.printStackTrace();
                    timber.log.Timber.e("Connect failed on, now retrying %s", originalRequest.url());
                } else {
                    throw e;
                }

                retryCount++;
            }
        }
        // Total attempts are at most allowedRetryCount + 1. With 2, timeouts on the first and
        // second attempts lead here to a third; with 0 or less, this is the only attempt.
        return chain.proceed(originalRequest);
    }
}
