package com.lordemex.domain.controller;

import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.configuration.Controller;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import java.util.List;

import hu.akarnokd.rxjava.interop.RxJavaInterop;
import io.reactivex.BackpressureStrategy;
import rx.Observable;
import timber.log.Timber;

/**
 * Loads the controllers assigned to the last account (guest controllers included when enabled)
 * through the controllers repository, which falls back to its cached list when the remote call
 * fails.
 */
public class AssignedControllerMapper implements UseCase<List<Controller.Simple>> {

    public static void handleError(Throwable throwable) {
        Timber.e(throwable, "Error loading assigned controllers");
    }

    @Override
    public Observable<List<Controller.Simple>> execute() {
        return RxJavaInterop.toV1Observable(Injection.provideControllersRepository().getControllers(),
                        BackpressureStrategy.LATEST)
                .compose(RxUtils.applySchedulers());
    }
}
