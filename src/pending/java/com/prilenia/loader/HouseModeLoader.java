package com.prilenia.loader;

import com.lordemex.data.accounts.Controller;
import com.lordemex.data.application.Injection;
import com.lordemex.data.utils.RxUtils;

import rx.Observable;

public class HouseModeLoader {

    /**
     * Resolves the controller, fetches mode variables, maps errors to their message, and applies
     * the shared schedulers.
     */
    public Observable<String> loadModes() {
        return Injection.provideNonNullController()
                .W(Controller::getControllerConnectionService)
                .H(connectionService -> connectionService.executeVariableRequest(requests ->
                        requests.getModesVariables().g0(error -> error.getMessage())
                ).g0(error -> error.getMessage()))
                .e(RxUtils.applySchedulers());
    }
}
