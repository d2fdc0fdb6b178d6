/*
 * Gives the current controller's user data in two ways. Static methods read the provider's cached
 * current value synchronously, and execute fetches user data through the controller emitted by
 * ControllerSource. Both give null instead of failing when there is no controller or no provider.
 */
package com.lordemex.domain.controller;

import com.lordemex.data.accounts.Controller;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.UserDataProvider;
import com.lordemex.data.service.mios.models.controller.userdata.http.HttpUserData;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;
import com.lordemex.domain.connection.ControllerSource;

import rx.Observable;

public class CurrentUserDataLoader implements UseCase<HttpUserData> {

    /**
     * Reads synchronously, with no request. The result is null unless the cached value is an
     * HttpUserData.
     */
    public static HttpUserData getCurrentUserData() {
        HttpUserData data = null;
        Controller controller = Injection.provideController();
        if (controller != null) {
            UserDataProvider userDataProvider = controller.getUserDataProvider();
            Object o = userDataProvider == null ? null : userDataProvider.getCurrentUserDataValue();
            // Any other type, including null, leaves data null.
            if(o instanceof HttpUserData){
                data = (HttpUserData)o;
            }
        }
        return data;
    }

    /**
     * Falls back to 0 when no user data is cached, so callers cannot tell a missing offset from a
     * zero offset.
     */
    public static int getGmtOffset() {
        HttpUserData data = getCurrentUserData();
        return data == null ? 0 : data.gmtOffset;
    }

    @Override
    public Observable<HttpUserData> execute() {
        // With no controller or no provider this emits null, and cast passes null through;
        // otherwise it emits what getUserData emits.
        return new ControllerSource()
                .execute()
                .map(controller -> controller == null ? null : controller.getUserDataProvider())
                .flatMap(userDataProvider -> userDataProvider == null
                        ? Observable.just(null)
                        : userDataProvider.getUserData())
                .cast(HttpUserData.class)
                .compose(RxUtils.applySchedulers());
    }
}
