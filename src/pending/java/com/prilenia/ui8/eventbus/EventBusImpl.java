package com.prilenia.ui8.eventbus;

import com.prilenia.ui8.broadcast.BroadcastDataSource;

import g.a.e0.c.a_2;
import g.a.p;
import g.a.p0.b_2;

/**
 * Behaves like SingletonEventBus, but each instance owns its own stream. Events published here
 * never reach SingletonEventBus subscribers.
 */
public final class EventBusImpl implements BroadcastDataSource {
    private final b_2<Object> bus;

    public EventBusImpl() {
        b_2<Object> create = b_2.f();
        this.bus = create;
    }

    /**
     * Matching is subtype-aware, so subscribing to Object receives every non-null event.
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
        bus.onNext(o);
    }

    private static final Object passThrough(Object obj) {
        return obj;
    }
}
