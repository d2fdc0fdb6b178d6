package com.lordemex.data.service.mios.http.controller;

import rx.functions.Func1;

public final class SecureUnitStateErrorFunc implements Func1 {
    public static final SecureUnitStateErrorFunc INSTANCE = new SecureUnitStateErrorFunc();

    private SecureUnitStateErrorFunc() {}

    @Override
    public final Object call(Object obj) {
        final Throwable it = (Throwable) obj;
        ControllerRequestsHandler.nullString(it);
        return null;
    }

}
