/*
 * Reads the controller's mode variables as a string, using the injected controller's connection
 * service, with scheduling from RxUtils.
 */
package com.prilenia.loader;

import com.lordemex.data.accounts.Controller;
import com.lordemex.data.application.Injection;
import com.lordemex.data.utils.RxUtils;

import rx.Observable;

public class HouseModeLoader {

    public Observable<String> loadModes() {
        return Injection.provideNonNullController()
                .map(Controller::getControllerConnectionService)
                .flatMap(connectionService -> connectionService.executeVariableRequest(requests ->
                        requests.getModesVariables().onErrorReturn(error -> error.getMessage())
                ).onErrorReturn(error -> error.getMessage()))
                .compose(RxUtils.applySchedulers());
    }
}
