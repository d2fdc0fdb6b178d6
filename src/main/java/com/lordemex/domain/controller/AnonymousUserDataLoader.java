/*
 * Fetches the anonymous user data of the controller that ControllerSource emits. When there is no
 * controller or no user data provider, it emits null cast to HttpUserData instead of failing.
 */
package com.lordemex.domain.controller;

import com.lordemex.data.service.mios.models.controller.userdata.http.HttpUserData;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;
import com.lordemex.domain.connection.ControllerSource;

import rx.Observable;

public class AnonymousUserDataLoader implements UseCase<HttpUserData> {

    @Override
    public Observable<HttpUserData> execute() {
        // cast lets the null placeholder and the provider's result share the HttpUserData type,
        // and cast passes null through unchanged.
        return new ControllerSource()
                .execute()
                .map(controller -> controller == null ? null : controller.getUserDataProvider())
                .flatMap(userDataProvider -> userDataProvider == null
                        ? Observable.just(null)
                        : userDataProvider.getAnonymousUserData())
                .cast(HttpUserData.class)
                .compose(RxUtils.applySchedulers());
    }
}
