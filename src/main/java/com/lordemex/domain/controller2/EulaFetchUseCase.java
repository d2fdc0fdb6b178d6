package com.lordemex.domain.controller2;

import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.http.controller.models.ControllerEula;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import l.e_2;

/**
 * Loads the EULA through the accounts provider, using the shared schedulers.
 */
public class EulaFetchUseCase implements UseCase<ControllerEula> {

    public EulaFetchUseCase() {}

    @Override
    public e_2<ControllerEula> execute() {
        return Injection.provideAccounts()
                .getEula()
                .e(RxUtils.applySchedulers());
    }
}
