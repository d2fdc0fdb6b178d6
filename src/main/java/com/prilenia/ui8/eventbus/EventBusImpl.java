/*
 * Gives each instance its own publish-subscribe channel: publish pushes any object into a private
 * PublishSubject, and subscribeTo hands back a stream of only the events of one class. Subscribers
 * see only events published after they subscribe, and delivery moves to the Android main thread
 * whatever thread published.
 */
package com.prilenia.ui8.eventbus;

import com.prilenia.ui8.broadcast.BroadcastDataSource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public final class EventBusImpl implements BroadcastDataSource {
    private final PublishSubject<Object> bus;

    public EventBusImpl() {
        this.bus = PublishSubject.create();
    }

    /**
     * Uses isInstance, so subclasses and implementers of the requested class also pass the filter.
     */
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
        // The raw Observable lets the filtered stream be returned as Observable<T> through an
        // unchecked conversion.
        return events;
    }

    @Override
    public void publish(Object o) {
        bus.onNext(o);
    }

    private static final Object passThrough(Object event) {
        return event;
    }
}
