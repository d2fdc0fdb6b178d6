/*
 * Stateless Rx function that passes a throwable to ServicesStatusLoader.logThrowable and then
 * returns null in place of a ServicesStatusRequest.Response.
 */
package com.prilenia.dashboard.fragments;

import com.lordemex.data.service.mios.models.services.ServicesStatusRequest;

import rx.functions.Func1;

public final class ThrowableLoggerAction implements Func1<Throwable, ServicesStatusRequest.Response> {

    /**
     * The class holds no state, so this single shared instance is enough. The private constructor
     * prevents any other instance.
     */
    public static final ThrowableLoggerAction INSTANCE = new ThrowableLoggerAction();

    private ThrowableLoggerAction() {
    }

    @Override
    public final ServicesStatusRequest.Response call(Throwable it) {
        ServicesStatusLoader.logThrowable(it);
        return null;
    }
}
