/*
 * Reports the current controller's network type. It gives an error when no controller is provided,
 * gives DEFAULT on new firmware without any request, and otherwise takes the value from the
 * connection service's network type provider.
 */
package com.lordemex.domain.controller;

import com.lordemex.data.accounts.Controller;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.controller.ControllerNetworkType;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

public class ControllerNetworkTypeLoader implements UseCase<ControllerNetworkType> {

    @Override
    public Observable<ControllerNetworkType> execute() {
        Controller controller = Injection.provideController();
        if (controller == null) {
            return Observable.error(new RuntimeException("Controller is null"));
        } else {
            // New-firmware controllers never query the provider, and the value is emitted at once
            // without RxUtils schedulers.
            if(controller.isOnNewFirmware()) {
                return Observable.just(ControllerNetworkType.DEFAULT);
            } else {
                // A null connection service emits null instead of failing. Only this request path
                // gets the RxUtils schedulers.
                return Observable.just(controller.getControllerConnectionService())
                        .flatMap(connectionService -> connectionService == null
                                ? Observable.just(null)
                                : connectionService.getControllerNetworkTypeProvider().getControllerNetworkTypeObservable())
                        .compose(RxUtils.applySchedulers());
            }

        }
    }

}
