/*
 * Maps the Boolean result of checkConnection back to the wrapper being validated. A true result
 * passes the wrapper on, and a false one fails the chain.
 */
package com.lordemex.data.service.mios.http.controller;

import rx.functions.Func1;

public final class ValidateServerWrapperFunc<T> implements Func1<Boolean, RelayRequestExecutor.ServerRelayWrapper<T>> {
    public final RelayRequestExecutor.ServerRelayWrapper<T> wrapper;

    public ValidateServerWrapperFunc(RelayRequestExecutor.ServerRelayWrapper<T> serverRelayWrapper) {
        this.wrapper = serverRelayWrapper;
    }

    @Override
    public final RelayRequestExecutor.ServerRelayWrapper<T> call(Boolean isValid) {
        RelayRequestExecutor.ServerRelayWrapper<T> serverRelayWrapper = this.wrapper;
        if (!isValid) {
            // The message must equal RelayRequestExecutor's INVALID_SERVER, which
            // onSameServerRetry matches to skip same-server retries.
            throw rx.exceptions.Exceptions.propagate(new RuntimeException("invalid server"));
        }
        return serverRelayWrapper;
    }
}
