/*
 * Singleton Func1 that casts each emitted value to SysInfoModel, passes it to
 * ControllerRequestsHandler.keepSysInfo and returns the same object to the next operator.
 */
package com.lordemex.data.service.mios.http.controller;

import com.lordemex.data.service.mios.models.account.SysInfoModel;

import rx.functions.Func1;

public final class ControllerTimezoneFunc implements Func1 {
    public static final ControllerTimezoneFunc INSTANCE = new ControllerTimezoneFunc();

    private ControllerTimezoneFunc() {}

    @Override
    public final Object call(Object sysInfo) {
        final SysInfoModel it = (SysInfoModel) sysInfo;
        ControllerRequestsHandler.keepSysInfo(it);
        return it;
    }

}
