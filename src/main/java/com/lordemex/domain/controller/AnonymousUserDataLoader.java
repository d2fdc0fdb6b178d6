package com.lordemex.domain.controller;

import com.lordemex.data.service.mios.models.controller.userdata.http.HttpUserData;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;
import com.lordemex.domain.connection.ControllerSource;

import l.e_2;

public class AnonymousUserDataLoader implements UseCase<HttpUserData> {

    @Override
    public e_2<HttpUserData> execute() {
        return new ControllerSource()
                .execute()
                .W(controller -> controller == null ? null : controller.getUserDataProvider())
                .H(userDataProvider -> userDataProvider == null
                        ? e_2.T(null)
                        : userDataProvider.getAnonymousUserData())
                .a(HttpUserData.class)
                .e(RxUtils.applySchedulers());
    }
}
