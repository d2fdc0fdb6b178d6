package com.lordemex.data.service.mios.http.controller;

import rx.functions.Func1;

public final class ValidateServerWrapperFunc implements Func1 {
    public final RelayRequestExecutor.ServerRelayWrapper wrapper;

    public ValidateServerWrapperFunc(RelayRequestExecutor.ServerRelayWrapper serverRelayWrapper) {
        this.wrapper = serverRelayWrapper;
    }

    @Override
    public final Object call(Object obj) {
        RelayRequestExecutor.ServerRelayWrapper serverRelayWrapper = this.wrapper;
        Boolean isValid = (Boolean) obj;
        if (!isValid) {
            throw rx.exceptions.Exceptions.propagate(new RuntimeException("invalid server"));
        }
        return serverRelayWrapper;
    }
}
