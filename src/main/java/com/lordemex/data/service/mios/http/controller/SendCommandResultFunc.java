/*
 * Singleton Func1 that casts the response to String, hands it to
 * HttpControllerConnectionService.sendCommandResult and passes it on unchanged.
 */
package com.lordemex.data.service.mios.http.controller;

import rx.functions.Func1;

public final class SendCommandResultFunc implements Func1 {
    public static final SendCommandResultFunc INSTANCE = new SendCommandResultFunc();

    private SendCommandResultFunc() {}

    @Override
    public final Object call(Object response) {
        final String it = (String) response;
        HttpControllerConnectionService.sendCommandResult(it);
        return it;
    }

}
