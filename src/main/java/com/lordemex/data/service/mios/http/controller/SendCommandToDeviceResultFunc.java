/*
 * Singleton Func1 that casts the response to String, hands it to
 * HttpControllerConnectionService.sendCommandToDeviceResult and passes the same string to the next
 * operator.
 */
package com.lordemex.data.service.mios.http.controller;

import rx.functions.Func1;

public final class SendCommandToDeviceResultFunc implements Func1 {
    public static final SendCommandToDeviceResultFunc INSTANCE = new SendCommandToDeviceResultFunc();

    private SendCommandToDeviceResultFunc() {}

    @Override
    public final Object call(Object response) {
        final String it = (String) response;
        HttpControllerConnectionService.sendCommandToDeviceResult(it);
        return it;
    }

}
