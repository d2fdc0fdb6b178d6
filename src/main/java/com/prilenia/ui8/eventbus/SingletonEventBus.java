/*
 * Provides one app-wide bus: the PublishSubject is static, so every subscribeTo and publish call
 * through INSTANCE shares the same channel. Events are filtered by class and delivered on the
 * Android main thread, and only events published after a subscription reaches it are seen.
 */
package com.prilenia.ui8.eventbus;

import com.prilenia.ui8.broadcast.BroadcastDataSource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public final class SingletonEventBus implements BroadcastDataSource {
    /**
     * Static initializers run in textual order, so INSTANCE is built before bus is assigned; the
     * constructor must therefore not touch bus.
     */
    public static final SingletonEventBus INSTANCE = new SingletonEventBus();

    private static final PublishSubject<Object> bus;

    static {
        bus = PublishSubject.create();
    }

    /**
     * Private, so INSTANCE stays the only object of this class.
     */
    private SingletonEventBus() {
    }

    private static final boolean isEventOfType(Class eventClass, Object event) {
        return eventClass.isInstance(event);
    }

    @Override
    public <T> Observable<T> subscribeTo(Class<T> eventClass) {
        // events of the requested type, delivered on the main thread
        Observable events = bus.filter((event) -> {
            return isEventOfType(eventClass, event);
        }).map((event) -> {
            return passThrough(event);
        }).observeOn(AndroidSchedulers.mainThread());
        return events;
    }

    @Override
    public void publish(Object o) {
        // Every current subscriber of every type receives the object; each one's filter drops it
        // unless it matches that subscriber's class.
        bus.onNext(o);
    }

    private static final Object passThrough(Object event) {
        return event;
    }
}
