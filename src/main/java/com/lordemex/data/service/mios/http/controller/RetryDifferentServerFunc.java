package com.lordemex.data.service.mios.http.controller;

import l.n.g_2;

public final class RetryDifferentServerFunc implements g_2 {
    public final RelayRequestExecutor executor;

    public RetryDifferentServerFunc(RelayRequestExecutor relayRequestExecutor) {
        this.executor = relayRequestExecutor;
    }

    @Override
    public final Object a(Object error, Object attempt) {
        RelayRequestExecutor relayRequestExecutor = this.executor;
        Throwable throwable = (Throwable) error;
        Integer count = (Integer) attempt;
        return relayRequestExecutor.onDifferentServerRetry(throwable, count);
    }
}
