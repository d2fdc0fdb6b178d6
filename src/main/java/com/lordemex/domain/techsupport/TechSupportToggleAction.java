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

import l.e_2;

/**
 * Template for tech support changes: first the controller-side request, then a fresh session key,
 * then the authenticated call.
 */
public abstract class TechSupportToggleAction implements UseCase<Void> {
    @Override public e_2<Void> execute() {
        Controller controller = Injection.provideController();
        if (controller != null) {
            ControllerConnectionService connectionService = controller.getControllerConnectionService();
            // The session key is fetched only after runOnController completes, so the auth step
            // always sees the key issued after that change.
            return runOnController(connectionService)
                    .H(v -> connectionService.executeTechnicalSupportRequest(
                            TechnicalSupportRequests::getTechnicalSupportSessionKey
                    ))
                    .W(ParseUtils::removeNewLines)
                    .W(s -> new MiosAuthSupport(
                            ConfigurationHolder.getConfiguration(),
                            s,
                            Injection.provideAccounts()
                                    .getLastAccount()
                                    .getConfiguration()
                                    .identityConfiguration
                                    .identityDecoded
                                    .getChildOrNormalAccountId(),
                            controller.getControllerKey()))
                    .H(this::runWithAuth)
                    .e(RxUtils.applySchedulers());
        }

        // Returned when there is no controller, even though the message names the connection
        // service.
        return e_2.B(new NullPointerException("null ControllerConnectionService!"));
    }

    /**
     * Subclasses supply the two steps; both must emit before the chain continues.
     */
    abstract e_2<Void> runOnController(ControllerConnectionService connectionService);
    abstract e_2<Void> runWithAuth(MiosAuthSupport support);
}
