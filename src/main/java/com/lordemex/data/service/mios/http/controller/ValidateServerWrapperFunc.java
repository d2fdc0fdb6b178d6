package com.lordemex.data.service.mios.http.controller;

import l.n.f_2;

public final class ValidateServerWrapperFunc implements f_2 {
    public final RelayRequestExecutor.ServerRelayWrapper wrapper;

    public ValidateServerWrapperFunc(RelayRequestExecutor.ServerRelayWrapper serverRelayWrapper) {
        this.wrapper = serverRelayWrapper;
    }

    @Override
    public final Object call(Object obj) {
        RelayRequestExecutor.ServerRelayWrapper serverRelayWrapper = this.wrapper;
        Boolean isValid = (Boolean) obj;
        if (!isValid) {
            throw rx.exceptions.a_2.c(new RuntimeException("invalid server"));
        }
        return serverRelayWrapper;
    }
}
