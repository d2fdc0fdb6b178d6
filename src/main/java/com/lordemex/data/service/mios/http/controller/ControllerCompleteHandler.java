/*
 * Loads the complete form of a controller from a simple one and caches it in a BehaviorSubject for
 * readers. A load starts at construction, on refresh, on a read while nothing is cached, and when
 * the simple controller changes. Only one load subscription runs at a time. A failed or null load
 * errors current subscribers and replaces the subject with a fresh one. Null placeholders pushed
 * before a reload are filtered out of the observable readers receive.
 */
package com.lordemex.data.service.mios.http.controller;

import com.lordemex.data.service.ControllerService;
import com.lordemex.data.service.mios.models.configuration.Controller;
import com.lordemex.data.utils.RxJavaUtils;

import rx.Observable;
import rx.Subscription;
import rx.subjects.BehaviorSubject;

public class ControllerCompleteHandler implements ControllerCompleteProvider {
    private final ControllerService controllerService;
    private Subscription subscription;
    /**
     * Cold source for the next load; it is replaced when the simple controller changes.
     */
    private Observable<Controller.Complete> controllerRequest;
    /**
     * Not final: an error swaps in an empty subject, and subscribers from before the swap end with
     * that error.
     */
    private BehaviorSubject<Controller.Complete> controllerCompleteSubject = BehaviorSubject.create();

    public ControllerCompleteHandler(ControllerService controllerService, Controller.Simple controller) {
        this.controllerService = controllerService;
        controllerRequest = createCompleteObservable(controllerService, controller);
        startLoadingData();
    }

    private static Observable<Controller.Complete> createCompleteObservable(ControllerService controllerService, Controller.Simple simple) {
        // Subscribes on the rx.schedulers.Schedulers.io() scheduler, so the load runs off the caller's thread.
        return controllerService.getControllerComplete(simple).subscribeOn(rx.schedulers.Schedulers.io());
    }

    private void onLoadControllerError(Throwable throwable) {
        controllerCompleteSubject.onError(throwable);
        controllerCompleteSubject = BehaviorSubject.create();
    }

    private void startLoadingData() {
        // Skips when a load is still subscribed or no request exists, so repeated refresh calls do
        // not start parallel loads.
        if (RxJavaUtils.isSubscribed(subscription) || controllerRequest == null) {
            return;
        }
        // Pushes null so getCurrentValue reports nothing while reloading; observers never see it,
        // because getControllerObservable filters nulls out.
        if (controllerCompleteSubject.getValue() != null) {
            controllerCompleteSubject.onNext(null);
        }
        // Only the first emitted value of a load is used; a null value is turned into a
        // NullPointerException error.
        subscription = controllerRequest.take(1).subscribe(controllerComplete -> {
            if (controllerComplete == null) {
                onLoadControllerError(new NullPointerException("controller is null"));
                timber.log.Timber.d("new null controller complete ");
            } else {
                timber.log.Timber.d("new controller complete " + controllerComplete.toString());
                controllerCompleteSubject.onNext(controllerComplete);
            }
        }, throwable -> {
            throwable.printStackTrace();
            onLoadControllerError(throwable);
        });
    }

    @Override public Observable<Controller.Complete> getControllerObservable() {
        // A null value means either nothing is loaded or a reload is running, and startLoadingData
        // ignores the call in the second case.
        if (controllerCompleteSubject.getValue() == null) {
            startLoadingData();
        }

        return controllerCompleteSubject.filter(this::isValidController);
    }

    @Override public Controller.Complete getCurrentValue() {
        return controllerCompleteSubject.getValue();
    }

    @Override public void refresh() {
        startLoadingData();
    }

    public void updateControllerSimple(Controller.Simple simple) {
        controllerRequest = createCompleteObservable(controllerService, simple);
        // The running load is cancelled before restarting, so the guard in startLoadingData does
        // not skip the new request.
        RxJavaUtils.unSubscribe(subscription);
        startLoadingData();
    }

    private boolean isValidController(Controller.Complete complete) {
        return complete != null;
    }
}
