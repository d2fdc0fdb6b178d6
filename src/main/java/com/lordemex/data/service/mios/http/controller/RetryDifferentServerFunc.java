/*
 * Adapts a retryWhen zip step. It casts the error and attempt count and delegates to
 * onDifferentServerRetry, where a returned count retries and a thrown error ends retrying.
 */
package com.lordemex.data.service.mios.http.controller;

import rx.functions.Func2;

public final class RetryDifferentServerFunc implements Func2 {
    public final RelayRequestExecutor executor;

    public RetryDifferentServerFunc(RelayRequestExecutor relayRequestExecutor) {
        this.executor = relayRequestExecutor;
    }

    @Override
    public final Object call(Object error, Object attempt) {
        RelayRequestExecutor relayRequestExecutor = this.executor;
        Throwable throwable = (Throwable) error;
        Integer count = (Integer) attempt;
        return relayRequestExecutor.onDifferentServerRetry(throwable, count);
    }
}
