/*
 * Tries to connect automatically when the last account has no current controller. It loads details
 * for each controller emitted by AssignedControllerMapper and picks one only when exactly one
 * exists and it is not flagged as NMA. The picked controller's complete data is then checked for
 * notification permission. If that check fails, the controller is removed from the account and
 * false is emitted; otherwise the result of connect() is emitted.
 */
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

import rx.Observable;

public class AutoConnector implements UseCase<Boolean> {

    /**
     * Emits whether ControllerPermissions.canReceiveNotifications accepts the controller's
     * complete data. A null controller or a missing complete provider gives false without any
     * request.
     */
    private static Observable<Boolean> resolveCompleteController(Controller controller) {
        final ControllerCompleteProvider completeProvider = controller == null
                ? null
                : controller.getControllerCompleteProvider();
        return controller != null && completeProvider != null
                ? completeProvider.getControllerObservable()
                .map(ControllerPermissions::canReceiveNotifications)
                : Observable.just(Boolean.FALSE);
    }

    // Only a single assigned controller that is not an NMA controller is picked.
    private static Controller selectSingleController(final Account account,
            final List<Pair2<com.lordemex.data.service.mios.models.configuration.Controller.Simple, com.lordemex.data.service.mios.models.configuration.Controller.Details>> detailsList) {
        // account.createController is reached only for a sole entry whose isNMAController is not
        // 1. isNMAController must be non-null for intValue to succeed. For example, two assigned
        // controllers give null, which later turns into false.
        return detailsList != null && detailsList.size() == 1
                ? detailsList.get(0).second().isNMAController.intValue() == 1
                ? null
                : account.createController(detailsList.get(0).first())
                : null;
    }


    @Override
    public Observable<Boolean> execute() {
        final Account account = Injection.provideAccounts().getLastAccount();
        // A missing last account, or an existing last controller, emits false without loading
        // anything. Details are loaded for each controller on the io scheduler and gathered with
        // toList, so a single failed details request fails the whole chain.
        return account == null
                ? Observable.just(Boolean.FALSE)
                : account.getLastController() != null
                ? Observable.just(Boolean.FALSE)
                : new AssignedControllerMapper().execute()
                .observeOn(rx.schedulers.Schedulers.io())
                .flatMap(simples -> Observable
                        .from(simples)
                        .flatMapSingle(simple -> hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Single(new ControllerDetailsLoader().loadControllerDetails(simple.pKDevice)
                                .map(it -> new Pair2<>(simple, it))))
                        .toList()
                )
                .map(detailsList -> selectSingleController(account, detailsList))
                .flatMap(detailsOptional -> resolveCompleteController(detailsOptional)
                        .map(complete -> {
                            // Only a controller with notification permission goes on to connect().
                            if (complete) {
                                return detailsOptional;
                            }
                            // A controller picked without permission is removed from the account
                            // by its key, so it is not left as a stored pick.
                            if (detailsOptional != null) {
                                account.removeController(detailsOptional.getControllerKey());
                            }
                            // Null reaches the next step, which emits false instead of calling
                            // connect().
                            return null;
                        })
                )
                .flatMap(controllerOp -> controllerOp == null
                        ? Observable.just(Boolean.FALSE)
                        : controllerOp.connect()
                )
                .compose(RxUtils.applySchedulers());
    }
}
