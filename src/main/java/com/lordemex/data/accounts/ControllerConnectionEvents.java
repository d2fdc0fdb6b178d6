package com.lordemex.data.accounts;

import rx.Subscription;
import rx.functions.Action1;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

public final class ControllerConnectionEvents {
    private static ControllerConnectionEvents instance;

    /**
     * Backed by a PublishSubject, so listeners receive only events that occur after they
     * subscribe.
     */
    private final Subject<String, String> eventsObservable = PublishSubject.create();

    private ControllerConnectionEvents() {
    }

    public static ControllerConnectionEvents getInstance() {
        // Unsynchronized lazy creation; concurrent first calls may each build a separate instance.
        if (instance == null) {
            instance = new ControllerConnectionEvents();
        }
        return instance;
    }


    /**
     * Package-private so only code in this package can publish connection ids.
     */
    void onNewControllerConnection(String id){
        eventsObservable.onNext(id);
    }

    /**
     * The returned Subscription is the subscription handle the caller keeps to stop listening.
     */
    public Subscription addConnectionEventListener( Action1<? super String> p){
        return eventsObservable.subscribe(p);
    }
}
