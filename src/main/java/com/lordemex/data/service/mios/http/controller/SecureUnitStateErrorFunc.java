package com.lordemex.data.service.mios.http.controller;

import l.n.f_2;

public final class SecureUnitStateErrorFunc implements f_2 {
    public static final SecureUnitStateErrorFunc INSTANCE = new SecureUnitStateErrorFunc();

    private SecureUnitStateErrorFunc() {}

    @Override
    public final Object call(Object obj) {
        final Throwable it = (Throwable) obj;
        ControllerRequestsHandler._lambda$setSecureUnitStateRelay$38(it);
        return null;
    }

}
