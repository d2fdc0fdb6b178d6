package com.lordemex.data.service.mios.http.controller;

import com.lordemex.data.service.mios.models.account.SysInfoModel;

import l.n.f_2;

public final class ControllerTimezoneFunc implements f_2 {
    public static final ControllerTimezoneFunc INSTANCE = new ControllerTimezoneFunc();

    private ControllerTimezoneFunc() {}

    @Override
    public final Object call(Object obj) {
        final SysInfoModel it = (SysInfoModel) obj;
        ControllerRequestsHandler._lambda$getControllerTimezone$24(it);
        return it;
    }

}
