package com.prilenia.ui8.eventbus;

import com.prilenia.ui8.broadcast.BroadcastDataSource;

import g.a.e0.c.a_2;
import g.a.p;
import g.a.p0.b_2;

/**
 * The single process-wide instance. Everything that publishes or subscribes through INSTANCE
 * shares one stream of events.
 */
public final class SingletonEventBus implements BroadcastDataSource {
    public static final SingletonEventBus INSTANCE = new SingletonEventBus();

    private static final b_2<Object> bus;

    static {
        b_2<Object> create = b_2.f();
        bus = create;
    }

    private SingletonEventBus() {
    }

    /**
     * Matching uses isInstance, so subscribing to a supertype also delivers its subclasses. A null
     * event never matches.
     */
    private static final boolean isEventOfType(Class eventClass, Object event) {
        return eventClass.isInstance(event);
    }

    @Override
    public <T> p<T> subscribeTo(Class<T> eventClass) {
        // events of the requested type, delivered on the main thread
        p pVar = bus.filter((event) -> {
            return isEventOfType(eventClass, event);
        }).map((obj) -> {
            return passThrough(obj);
        }).observeOn(a_2.a());
        return pVar;
    }

    @Override
    public void publish(Object o) {
        // Publishing does no type check. An event reaches only the subscriptions whose class it is
        // an instance of.
        bus.onNext(o);
    }

    private static final Object passThrough(Object obj) {
        return obj;
    }
}
