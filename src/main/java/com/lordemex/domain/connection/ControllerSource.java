package com.lordemex.domain.connection;

import com.lordemex.data.accounts.Controller;
import com.lordemex.data.accounts.ControllerConnectionEvents;
import com.lordemex.data.application.Injection;
import com.lordemex.domain.usecase.UseCase;

import rx.Emitter;
import rx.Observable;

/**
 * Emits the selected controller of the last account when subscribed, then again after each new
 * controller connection. The value is null while no controller is selected.
 */
public class ControllerSource implements UseCase<Controller> {

    @Override
    public Observable<Controller> execute() {
        Observable<String> connections = Observable.create(emitter -> emitter.setSubscription(
                ControllerConnectionEvents.getInstance().addConnectionEventListener(emitter::onNext)),
                Emitter.BackpressureMode.LATEST);
        return connections
                .map(controllerId -> Injection.provideController())
                .startWith(Observable.fromCallable(Injection::provideController));
    }
}
