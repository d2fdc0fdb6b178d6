package com.lordemex.data.service.mios.http.retrofit.interceptors;

import com.lordemex.data.accounts.Controller;
import com.lordemex.data.application.Injection;

import i.c0;
import i.e0;
import i.x;

import java.io.IOException;

/**
 * Adds the cloud events header for controllers on new firmware
 */
public class EventServiceHeaderInterceptor implements x {
    private static final String NEW_CONTROLLER_EVENTS__HEADER_KEY = "X-Cloud";
    private static final String NEW_CONTROLLER_EVENTS_HEADER_VALUE = "1";

    @Override
    public e0 intercept(a_2 chain) throws IOException {
        // The header is added only when a controller exists and reports new firmware; otherwise
        // the request passes through untouched.
        final c0 request = isNewController() ?
                chain
                        .request()
                        .h()
                        .c(NEW_CONTROLLER_EVENTS__HEADER_KEY, NEW_CONTROLLER_EVENTS_HEADER_VALUE)
                        .a()
                :
                chain.request();
        return chain.a(request);
    }

    private static boolean isNewController() {
        final Controller controller = Injection.provideController();
        return controller != null && controller.isOnNewFirmware();

    }
}
