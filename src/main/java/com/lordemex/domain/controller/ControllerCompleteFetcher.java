/*
 * Resolves the full description of a controller, either one the caller names or the one the app
 * currently holds. execute compares the device key of the given simple controller with the key of
 * the current controller. If the keys differ, or there is no current controller, it asks a
 * controller service built from the last account. Otherwise it reuses the current controller's
 * provider. Both paths emit null instead of failing when the account or provider is missing, and
 * both go through the shared schedulers.
 */
package com.lordemex.domain.controller;

import android.text.TextUtils;

import com.lordemex.data.accounts.Account;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.http.controller.ControllerCompleteProvider;
import com.lordemex.data.service.mios.models.configuration.Controller;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

public class ControllerCompleteFetcher implements UseCase<Controller.Complete> {

    /**
     * Optional target; null means the current controller is used.
     */
    private final Controller.Simple simpleController;

    public ControllerCompleteFetcher() {
        this(null);
    }

    public ControllerCompleteFetcher(Controller.Simple simpleController) {
        this.simpleController = simpleController;
    }

    @Override
    public Observable<Controller.Complete> execute() {
        com.lordemex.data.accounts.Controller controller = Injection.provideController();
        // Example: a simple key "A" with a current key "B" takes the specific load, while equal
        // keys or a null simple controller reuse the current one.
        return (simpleController != null && (controller == null || !TextUtils.equals(controller.getController().pKDevice, simpleController.pKDevice)) ? loadSpecificController() : loadCurrentController(controller))
            .compose(RxUtils.applySchedulers());
    }

    private Observable<Controller.Complete> loadSpecificController() {
        Account account = Injection.provideAccounts().getLastAccount();
        // The service is bound to the account configuration and to the simple controller's device
        // key, then asked for the complete form of that controller.
        return account == null ? Observable.just(null) : Injection.provideServicesFactory()
                .buildControllerService(account.getConfiguration(), simpleController.pKDevice)
                .getControllerComplete(simpleController);
    }

    private Observable<Controller.Complete> loadCurrentController(com.lordemex.data.accounts.Controller controller) {
        ControllerCompleteProvider providerSingle = controller == null ? null : controller.getControllerCompleteProvider();
        return providerSingle == null
                ? Observable.just(null)
                : providerSingle.getControllerObservable();
    }
}
