package com.lordemex.domain.controller;

import com.lordemex.data.accounts.Account;
import com.lordemex.data.accounts.Controller;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.http.controller.ControllerCompleteProvider;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;
import com.lordemex.domain.util.ControllerPermissions;
import com.lordemex.domain.util.Pair2;

import java.util.List;

import l.e_2;

public class AutoConnector implements UseCase<Boolean> {

    /**
     * Emits FALSE when there is no controller or no complete provider. Otherwise it emits whether
     * the complete controller can receive notifications.
     */
    private static e_2<Boolean> resolveCompleteController(Controller controller) {
        final ControllerCompleteProvider completeProvider = controller == null
                ? null
                : controller.getControllerCompleteProvider();
        return controller != null && completeProvider != null
                ? completeProvider.getControllerObservable()
                .W(ControllerPermissions::canReceiveNotifications)
                : e_2.T(Boolean.FALSE);
    }

    // Only a single assigned controller that is not an NMA controller is picked.
    private static Controller selectSingleController(final Account account,
            final List<Pair2<com.lordemex.data.service.mios.models.configuration.Controller.Simple, com.lordemex.data.service.mios.models.configuration.Controller.Details>> detailsList) {
        // Zero controllers or more than one give null, so nothing connects.
        return detailsList != null && detailsList.size() == 1
                ? detailsList.get(0).second().isNMAController.intValue() == 1
                ? null
                : account.createController(detailsList.get(0).first())
                : null;
    }


    @Override
    public e_2<Boolean> execute() {
        // Auto-connect happens only when an account exists and has no last controller yet.
        final Account account = Injection.provideAccounts().getLastAccount();
        return account == null
                ? e_2.T(Boolean.FALSE)
                : account.getLastController() != null
                ? e_2.T(Boolean.FALSE)
                : new AssignedControllerMapper().execute()
                .b0(l.s.a_2.c())
                .H(simples -> e_2
                        .N(simples)
                        .K(simple -> f.a.a.a.e_2.c(new ControllerDetailsLoader().loadControllerDetails(simple.pKDevice)
                                .C(it -> new Pair2<>(simple, it))))
                        .O0()
                )
                .W(detailsList -> selectSingleController(account, detailsList))
                .H(detailsOptional -> resolveCompleteController(detailsOptional)
                        .W(complete -> {
                            // A chosen controller that cannot receive notifications is removed
                            // from the account, and the result is FALSE.
                            if (complete) {
                                return detailsOptional;
                            }
                            if (detailsOptional != null) {
                                account.removeController(detailsOptional.getControllerKey());
                            }
                            return null;
                        })
                )
                .H(controllerOp -> controllerOp == null
                        ? e_2.T(Boolean.FALSE)
                        : controllerOp.connect()
                )
                .e(RxUtils.applySchedulers());
    }
}
