/*
 * Requests the controller EULA through the accounts provider and applies the shared RxUtils
 * schedulers. It takes no input of its own, so each instance makes the same request.
 */
package com.lordemex.domain.controller;

import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.http.controller.models.ControllerEula;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

public class EulaFetchUseCase implements UseCase<ControllerEula> {

    public EulaFetchUseCase() {}

    @Override
    public Observable<ControllerEula> execute() {
        return Injection.provideAccounts()
                .getEula()
                .compose(RxUtils.applySchedulers());
    }
}
