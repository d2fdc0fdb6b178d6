package com.lordemex.data.service.mios.http.controller;

import l.n.f_2;

public final class SendCommandToDeviceResultFunc implements f_2 {
    public static final SendCommandToDeviceResultFunc INSTANCE = new SendCommandToDeviceResultFunc();

    private SendCommandToDeviceResultFunc() {}

    @Override
    public final Object call(Object obj) {
        final String it = (String) obj;
        HttpControllerConnectionService._lambda$sendCommandToDevice$3(it);
        return it;
    }

}
