package com.lordemex.data.accounts;

import rx.i;
import rx.subjects.b;
import rx.subjects.c;

public final class ControllerConnectionEvents {
    private static ControllerConnectionEvents instance;

    /**
     * Backed by b.o() from rx.subjects, so listeners receive only events that occur after they
     * subscribe.
     */
    private final c<String, String> eventsObservable = b.o();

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
     * The returned i is the subscription handle the caller keeps to stop listening.
     */
    public i addConnectionEventListener( rx.b.b<? super String> p){
        return eventsObservable.d(p);
    }
}
