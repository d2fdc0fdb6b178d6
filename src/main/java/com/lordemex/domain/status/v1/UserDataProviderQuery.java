package com.lordemex.domain.status.v1;

import com.lordemex.data.service.mios.http.controller.userdata.HttpUserDataProvider;
import com.lordemex.domain.usecase.UseCase;
import com.lordemex.domain.connection.ControllerSource;

import l.e_2;

public class UserDataProviderQuery implements UseCase<HttpUserDataProvider> {

    @Override
    public e_2<HttpUserDataProvider> execute() {
        // Null controllers map to null providers; the class filter then passes only HTTP
        // providers, so null and other types are dropped.
        return new ControllerSource().execute()
            .W((controller) -> {
                if (controller == null) return null;
                else return controller.getUserDataProvider();
            })
            .a(HttpUserDataProvider.class);
    }
}
