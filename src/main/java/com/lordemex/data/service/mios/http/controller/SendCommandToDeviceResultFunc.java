package com.lordemex.data.service.mios.http.controller;

import rx.functions.Func1;

public final class SendCommandToDeviceResultFunc implements Func1 {
    public static final SendCommandToDeviceResultFunc INSTANCE = new SendCommandToDeviceResultFunc();

    private SendCommandToDeviceResultFunc() {}

    @Override
    public final Object call(Object obj) {
        final String it = (String) obj;
        HttpControllerConnectionService.sendCommandToDeviceResult(it);
        return it;
    }

}
