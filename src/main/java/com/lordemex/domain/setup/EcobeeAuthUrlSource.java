/*
 * Fetches an authorization URL for the Ecobee plugin from the controller. execute resolves the
 * non-null controller and maps it to its connection service. It then flat-maps into the auth URL
 * request run by that service and applies the project's scheduler transformer.
 */
package com.lordemex.domain.setup;

import com.lordemex.data.accounts.Controller;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.ControllerConnectionService;
import com.lordemex.data.service.mios.http.controller.ControllerRequests;
import com.lordemex.data.service.mios.models.controller.userdata.http.plugin.AuthorizationUrl;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import kotlin.jvm.internal.Intrinsics;

import rx.Observable;

public final class EcobeeAuthUrlSource implements UseCase<AuthorizationUrl> {
    private static final ControllerConnectionService getConnectionService(Controller controller) {
        return controller.getControllerConnectionService();
    }

    /**
     * Returns a raw Observable, so the element type is fixed only by execute's declared return
     * type through an unchecked conversion.
     */
    private static final Observable requestAuthUrl(ControllerConnectionService controllerConnectionService) {
        return controllerConnectionService.executeControllerRequest(controllerRequests -> ecobeeAuthRequest(controllerRequests));
    }

    private static final Observable ecobeeAuthRequest(ControllerRequests controllerRequests) {
        return controllerRequests.getEcobeeAuthUrl();
    }

    @Override
    public Observable<AuthorizationUrl> execute() {
        Observable authUrl = Injection.provideNonNullController().map(controller -> getConnectionService(controller)).flatMap(service -> requestAuthUrl(service)).compose(RxUtils.applySchedulers());
        // Throws a NullPointerException if the assembled chain is null, before anything is
        // returned.
        Intrinsics.checkNotNullExpressionValue(authUrl, "provideNonNullController\u2026xUtils.applySchedulers())");
        return authUrl;
    }
}
