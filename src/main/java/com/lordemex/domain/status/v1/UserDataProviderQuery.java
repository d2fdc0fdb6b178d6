/*
 * Maps each controller from ControllerSource to its user-data provider and emits the provider only
 * when it is an HttpUserDataProvider.
 */
package com.lordemex.domain.status.v1;

import com.lordemex.data.service.mios.http.controller.userdata.HttpUserDataProvider;
import com.lordemex.domain.usecase.UseCase;
import com.lordemex.domain.connection.ControllerSource;

import rx.Observable;

public class UserDataProviderQuery implements UseCase<HttpUserDataProvider> {

    @Override
    public Observable<HttpUserDataProvider> execute() {
        // A null controller maps to null, which ofType drops along with other provider types, so
        // no item appears while no such controller is present.
        return new ControllerSource().execute()
            .map((controller) -> {
                if (controller == null) return null;
                else return controller.getUserDataProvider();
            })
            .ofType(HttpUserDataProvider.class);
    }
}
