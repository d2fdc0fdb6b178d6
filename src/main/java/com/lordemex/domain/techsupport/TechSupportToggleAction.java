/*
 * Template for switching technical support on or off in two stages. Subclasses supply
 * runOnController, the plain controller request, and runWithAuth, the call made through
 * MiosAuthSupport. execute chains these steps: the controller request, then a fresh session key,
 * then a MiosAuthSupport built from that key, the configuration, the last account's account id and
 * the controller key, and finally runWithAuth.
 */
package com.lordemex.domain.techsupport;

import com.lordemex.data.accounts.Controller;
import com.lordemex.data.application.ConfigurationHolder;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.ControllerConnectionService;
import com.lordemex.data.service.mios.http.MiosAuthSupport;
import com.lordemex.data.service.mios.http.controller.support.TechnicalSupportRequests;
import com.lordemex.data.utils.ParseUtils;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

public abstract class TechSupportToggleAction implements UseCase<Void> {
    @Override public Observable<Void> execute() {
        // Read once and captured by the lambdas below, so every stage targets the same controller.
        Controller controller = Injection.provideController();
        if (controller != null) {
            ControllerConnectionService connectionService = controller.getControllerConnectionService();
            // Each later stage runs once per item emitted by runOnController. If it completes
            // without emitting, no session key is fetched and runWithAuth is never called.
            return runOnController(connectionService)
                    .flatMap(v -> connectionService.executeTechnicalSupportRequest(
                            TechnicalSupportRequests::getTechnicalSupportSessionKey
                    ))
                    .map(ParseUtils::removeNewLines)
                    .map(s -> new MiosAuthSupport(
                            ConfigurationHolder.getConfiguration(),
                            s,
                            Injection.provideAccounts()
                                    .getLastAccount()
                                    .getConfiguration()
                                    .identityConfiguration
                                    .identityDecoded
                                    .getChildOrNormalAccountId(),
                            controller.getControllerKey()))
                    .flatMap(this::runWithAuth)
                    .compose(RxUtils.applySchedulers());
        }

        // With no controller, the failure is returned as an error item rather than thrown.
        return Observable.error(new NullPointerException("null ControllerConnectionService!"));
    }

    /**
     * Package-private, so only subclasses in this package can implement these two stages.
     */
    abstract Observable<Void> runOnController(ControllerConnectionService connectionService);
    abstract Observable<Void> runWithAuth(MiosAuthSupport support);
}
