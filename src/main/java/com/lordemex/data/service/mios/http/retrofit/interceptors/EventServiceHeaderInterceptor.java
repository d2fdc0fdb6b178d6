/*
 * Marks a request with an X-Cloud: 1 header when the injected controller exists and reports new
 * firmware, and passes any other request through unchanged. The check runs on every request, so a
 * change of controller takes effect on the next call.
 */
package com.lordemex.data.service.mios.http.retrofit.interceptors;

import com.lordemex.data.accounts.Controller;
import com.lordemex.data.application.Injection;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

import java.io.IOException;

/**
 * Adds the cloud events header for controllers on new firmware
 */
public class EventServiceHeaderInterceptor implements Interceptor {
    private static final String NEW_CONTROLLER_EVENTS__HEADER_KEY = "X-Cloud";
    private static final String NEW_CONTROLLER_EVENTS_HEADER_VALUE = "1";

    @Override
    public Response intercept(Chain chain) throws IOException {
        final Request request = isNewController() ?
                chain
                        .request()
                        .newBuilder()
                        .header(NEW_CONTROLLER_EVENTS__HEADER_KEY, NEW_CONTROLLER_EVENTS_HEADER_VALUE)
                        .build()
                :
                chain.request();
        return chain.proceed(request);
    }

    private static boolean isNewController() {
        final Controller controller = Injection.provideController();
        // A null controller counts as old firmware, so no header is added.
        return controller != null && controller.isOnNewFirmware();

    }
}
