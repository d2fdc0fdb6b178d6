/*
 * Singleton Func1 for error handling: it casts the value to Throwable, passes it to
 * ControllerRequestsHandler.nullString and always returns null.
 */
package com.lordemex.data.service.mios.http.controller;

import rx.functions.Func1;

public final class SecureUnitStateErrorFunc implements Func1 {
    public static final SecureUnitStateErrorFunc INSTANCE = new SecureUnitStateErrorFunc();

    private SecureUnitStateErrorFunc() {}

    @Override
    public final Object call(Object error) {
        final Throwable it = (Throwable) error;
        ControllerRequestsHandler.nullString(it);
        return null;
    }

}
