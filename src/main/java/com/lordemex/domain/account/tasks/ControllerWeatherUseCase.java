/*
 * Fetches weather data for one controller, identified by its key, through the current account's
 * credentials service.
 */
package com.lordemex.domain.account.tasks;

import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.account.ControllerWeatherRequest;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

/**
 * Get the weather data for the given controller.
 */
public class ControllerWeatherUseCase implements UseCase<ControllerWeatherRequest.GetData> {
    private final String controllerPk;

    public ControllerWeatherUseCase(String controllerPk) {
        this.controllerPk = controllerPk;
    }

    @Override
    public Observable<ControllerWeatherRequest.GetData> execute() {
        // Only the controller key is checked here; the account lookup result is used directly.
        if (controllerPk != null) {
            return Injection.provideAccounts().getLastAccount().getCredentialsService()
                    .getControllerWeatherData(controllerPk)
                    .compose(RxUtils.applySchedulers());
        } else {
            // A null key is reported through onError with NullPointerException and not thrown, so
            // the caller's error handler receives it.
            return Observable.error(new NullPointerException("no pk controller found!"));
        }
    }
}
